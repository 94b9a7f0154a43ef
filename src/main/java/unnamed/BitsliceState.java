/*
 * A mutable holder of plain int fields, with no methods and no constructor, so Java starts every
 * field at 0 when an instance is made. The class is final and its fields are package-private, so
 * only code in the unnamed package can reach the fields, and it reads and writes them directly.
 * Several rounds can share one instance, and a value one round writes stays in its field until
 * another write replaces it, so the next reader sees the latest write.
 */
package unnamed;

/**
 * The words that the bitsliced rounds read and write in place.
 */
final class BitsliceState {
    /**
     * Each field is a separate 32-bit int rather than an array slot, so code must name a field to
     * use it and no index can reach one. Java int arithmetic wraps modulo 2^32 on overflow, so a
     * value stored here never throws and never widens.
     */
    int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
    int s12, s13, s14, s15, s16, s17, s18, s19, s20, s22, s23, s25;
    int s26, s27, s28, s29, s30, s31, s32, s33, s34, s35, s36, s37;
    int s38, s39, s40, s41, s43, s45, s46, s47, s48, s49, s50, s51;
    int s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62, s63;
    int s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75;
    int s76, s77, s78, s79, s80, s81, s82, s85, s86, s87, s88, s89;
    int s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102;
    int s103, s104, s105, s106, s107, s108, s110, s111, s112, s113, s114, s115;
    int s116, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128;
    int s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140;
    int s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153;
    /**
     * After the s fields end on this line, the slice fields begin, still in the same run of
     * declarations.
     */
    int s154, s155, s157, s158, s159, s160, s161, s162, s163, s164, slice0, slice1;
    int slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11, slice12, slice13;
    int slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24, slice25;
    int slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37;
    int slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49;
    int slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice60, slice61;
    int slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73;
    int slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice83, slice84, slice85;
    int slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
    int slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108, slice109;
    int slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121;
    int slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133;
    int slice134, slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145;
    int slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157;
    /**
     * The w fields begin partway through this line, right after slice162.
     */
    int slice158, slice159, slice160, slice161, slice162, w0, w1, w2, w3, w4, w5, w6;
    int w7, w8, w9, w10, w11, w13, w14, w15, w16, w17, w18, w19;
    int w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w31, w32;
    int w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w44, w45;
    int w47, w48, w49, w50, w52, w53, w54, w56, w57, w58, w59, w60;
    int w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72;
    int w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w84, w85;
    int w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98;
    int w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111;
    int w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123;
    int w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135;
    int w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147;
    int w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161;
    /**
     * From here the w fields carry letter suffixes instead of numbers; they are still plain ints
     * with the same default of 0.
     */
    int w162, w163, w164, w_A, w_B, w_C, w_D, w_E, w_F, w_G, w_H, w_I;
    int w_J, w_K, w_L, w_M, w_N, w_O, w_P, w_Q, w_R, w_S, w_T, w_U;
    int w_V, w_X, w_Y, w_Z, w_a, w_aA, w_aB, w_aC, w_aD, w_aE, w_aF, w_aG;
    int w_aH, w_aI, w_aJ, w_aK, w_aL, w_aM, w_aN, w_aO, w_aP, w_aQ, w_aR, w_aS;
    int w_aT, w_aU, w_aV, w_aW, w_aX, w_aY, w_aZ, w_aa, w_ab, w_ac, w_ad, w_ae;
    int w_ag, w_ah, w_ai, w_aj, w_ak, w_al, w_am, w_an, w_ao, w_ap, w_aq, w_ar;
    int w_as, w_at, w_au, w_av, w_aw, w_ax, w_ay, w_az, w_b, w_bA, w_bB, w_bC;
    int w_bD, w_bE, w_bF, w_bG, w_bH, w_bI, w_bJ, w_bK, w_bL, w_bM, w_bN, w_bO;
    int w_bP, w_bQ, w_bR, w_bS, w_bT, w_bU, w_bV, w_bW, w_bX, w_bY, w_bZ, w_ba;
    int w_bb, w_bc, w_bd, w_be, w_bf, w_bg, w_bh, w_bi, w_bj, w_bk, w_bl, w_bm;
    int w_bn, w_bo, w_bp, w_bq, w_br, w_bs, w_bt, w_bu, w_bv, w_bw, w_bx, w_by;
    int w_bz, w_c, w_ca, w_cb, w_cc, w_cd, w_ce, w_cf, w_cg, w_ch, w_ci, w_d;
    int w_e, w_f, w_g, w_i, w_j, w_k, w_l, w_m, w_n, w_o, w_q, w_r;
    int w_s, w_u, w_v, w_w, w_x, w_y, w_z;
}
