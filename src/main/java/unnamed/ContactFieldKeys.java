/*
 * Holds parallel key arrays for three phone numbers, their types and three email addresses, where
 * index 0 is primary, 1 secondary and 2 tertiary.
 */
package unnamed;

public final class ContactFieldKeys {

    public static final String[] phoneKeys = {"phone",
            "secondary_phone",
            "tertiary_phone"
    };
    public static final String[] phoneTypeKeys = {"phone_type",
            "secondary_phone_type",
            "tertiary_phone_type"
    };
    public static final String[] emailKeys = {"email",
            "secondary_email",
            "tertiary_email"
    };
}
