package com.apps.HumanCloudz.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.e0;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one stored record: an int id plus several hundred nullable String columns, each
 * named valueN. Only the number in the name tells the columns apart. Declaration order does not
 * follow it, and some numbers have no field (value1, value20, value21, value1004, nothing above
 * value52 in the first series).
 */
public class CloudRecord extends RealmObject implements e0 {

    /**
     * Realm stores every non-static, non-transient field as a column. Adding, removing, renaming
     * or retyping any declaration here changes the schema, and files written with the old schema
     * then need a migration.
     */
    private String value27;
    private String value127;
    private String value227;
    private String value327;
    private String value427;
    private String value527;
    private String value627;
    private String value727;
    private String value827;
    private String value927;
    private String value28;
    private String value128;
    private String value228;
    private String value328;
    private String value428;
    private String value528;
    private String value628;
    private String value728;
    private String value828;
    private String value928;
    private String value29;
    private String value129;
    private String value229;
    private String value329;
    private String value429;
    private String value529;
    private String value629;
    private String value729;
    private String value829;
    private String value929;
    private String value30;
    private String value130;
    private String value230;
    private String value330;
    private String value430;
    private String value530;
    private String value630;
    private String value730;
    private String value830;
    private String value930;
    private String value31;
    private String value131;
    private String value231;
    private String value331;
    private String value431;
    private String value531;
    private String value631;
    private String value731;
    private String value831;
    private String value931;
    private String value32;
    private String value132;
    private String value232;
    private String value332;
    private String value432;
    private String value532;
    private String value632;
    private String value732;
    private String value832;
    private String value932;
    private String value33;
    private String value133;
    private String value233;
    private String value333;
    private String value433;
    private String value533;
    private String value633;
    private String value733;
    private String value833;
    private String value933;
    private String value34;
    private String value134;
    private String value234;
    private String value334;
    private String value434;
    private String value534;
    private String value634;
    private String value734;
    private String value834;
    private String value934;
    private String value35;
    private String value135;
    private String value235;
    private String value335;
    private String value435;
    private String value535;
    private String value635;
    private String value735;
    private String value835;
    private String value935;
    private String value36;
    private String value136;
    private String value236;
    private String value336;
    private String value436;
    private String value536;
    private String value636;
    private String value736;
    private String value836;
    private String value936;
    private String value37;
    private String value137;
    private String value237;
    private String value337;
    private String value437;
    private String value537;
    private String value637;
    private String value737;
    private String value837;
    private String value937;
    private String value38;
    private String value138;
    private String value238;
    private String value338;
    private String value438;
    private String value538;
    private String value638;
    private String value738;
    private String value838;
    private String value938;
    private String value39;
    private String value139;
    private String value239;
    private String value339;
    private String value439;
    private String value539;
    private String value639;
    private String value739;
    private String value839;
    private String value939;
    private String value40;
    private String value140;
    private String value240;
    private String value340;
    private String value440;
    private String value540;
    private String value640;
    private String value740;
    private String value840;
    private String value940;
    private String value41;
    private String value141;
    private String value241;
    private String value341;
    private String value441;
    private String value541;
    private String value641;
    private String value741;
    private String value841;
    private String value941;
    private String value42;
    private String value142;
    private String value242;
    private String value342;
    private String value442;
    private String value542;
    private String value642;
    private String value742;
    private String value842;
    private String value942;
    private String value43;
    private String value143;
    private String value243;
    private String value343;
    private String value443;
    private String value543;
    private String value643;
    private String value743;
    private String value843;
    private String value943;
    private String value44;
    private String value144;
    private String value244;
    private String value344;
    private String value444;
    private String value544;
    private String value644;
    private String value744;
    private String value844;
    private String value944;
    private String value45;
    private String value145;
    private String value245;
    private String value345;
    private String value445;
    private String value545;
    private String value645;
    private String value745;
    private String value845;
    private String value945;
    private String value46;
    private String value146;
    private String value246;
    private String value346;
    private String value446;
    private String value546;
    private String value646;
    private String value746;
    private String value846;
    private String value946;
    private String value47;
    private String value147;
    private String value247;
    private String value347;
    private String value447;
    private String value547;
    private String value647;
    private String value747;
    private String value847;
    private String value947;
    private String value48;
    private String value148;
    private String value248;
    private String value348;
    private String value448;
    private String value548;
    private String value648;
    private String value748;
    private String value848;
    private String value948;
    private String value49;
    private String value149;
    private String value249;
    private String value349;
    private String value449;
    private String value549;
    private String value649;
    private String value749;
    private String value849;
    private String value949;
    private String value50;
    private String value150;
    private String value250;
    private String value350;
    private String value450;
    private String value550;
    private String value650;
    private String value750;
    private String value850;
    private String value950;
    private String value51;
    private String value151;
    private String value251;
    private String value351;
    private String value451;
    private String value551;
    private String value651;
    private String value751;
    private String value851;
    private String value951;
    private String value52;
    private String value152;
    private String value252;
    private String value352;
    private String value452;
    private String value552;
    private String value652;
    private String value752;
    private String value852;
    private String value952;
    @PrimaryKey
    private int id;
    /**
     * Every String column starts as null. No setter in this class trims, checks or rejects
     * anything, so null, empty and duplicate values are stored exactly as passed.
     */
    private String value101;
    private String value201;
    private String value301;
    private String value401;
    private String value501;
    private String value601;
    private String value701;
    private String value801;
    private String value901;
    private String value1001;
    private String value2;
    private String value102;
    private String value202;
    private String value302;
    private String value402;
    private String value502;
    private String value602;
    private String value702;
    private String value802;
    private String value902;
    private String value1002;
    private String value3;
    private String value103;
    private String value203;
    private String value303;
    private String value403;
    private String value503;
    private String value603;
    private String value703;
    private String value803;
    private String value903;
    private String value1003;
    private String value4;
    private String value104;
    private String value204;
    private String value304;
    private String value404;
    private String value504;
    private String value604;
    private String value704;
    private String value804;
    private String value904;
    private String value5;
    private String value105;
    private String value205;
    private String value305;
    private String value405;
    private String value505;
    private String value605;
    private String value705;
    private String value805;
    private String value905;
    private String value6;
    private String value106;
    private String value206;
    private String value306;
    private String value406;
    private String value506;
    private String value606;
    private String value706;
    private String value806;
    private String value906;
    private String value7;
    private String value107;
    private String value207;
    private String value307;
    private String value407;
    private String value507;
    private String value607;
    private String value707;
    private String value807;
    private String value907;
    private String value8;
    private String value108;
    private String value208;
    private String value308;
    private String value408;
    private String value508;
    private String value608;
    private String value708;
    private String value808;
    private String value908;
    private String value9;
    private String value109;
    private String value209;
    private String value309;
    private String value409;
    private String value509;
    private String value609;
    private String value709;
    private String value809;
    private String value909;
    private String value10;
    private String value110;
    private String value210;
    private String value310;
    private String value410;
    private String value510;
    private String value610;
    private String value710;
    private String value810;
    private String value910;
    private String value11;
    private String value111;
    private String value211;
    private String value311;
    private String value411;
    private String value511;
    private String value611;
    private String value711;
    private String value811;
    private String value911;
    private String value12;
    private String value112;
    private String value212;
    private String value312;
    private String value412;
    private String value512;
    private String value612;
    private String value712;
    private String value812;
    private String value912;
    private String value13;
    private String value113;
    private String value213;
    private String value313;
    private String value413;
    private String value513;
    private String value613;
    private String value713;
    private String value813;
    private String value913;
    private String value14;
    private String value114;
    private String value214;
    private String value314;
    private String value414;
    private String value514;
    private String value614;
    private String value714;
    private String value814;
    private String value914;
    private String value15;
    private String value115;
    private String value215;
    private String value315;
    private String value415;
    private String value515;
    private String value615;
    private String value715;
    private String value815;
    private String value915;
    private String value16;
    private String value116;
    private String value216;
    private String value316;
    private String value416;
    private String value516;
    private String value616;
    private String value716;
    private String value816;
    private String value916;
    private String value17;
    private String value117;
    private String value217;
    private String value317;
    private String value417;
    private String value517;
    private String value617;
    private String value717;
    private String value817;
    private String value917;
    private String value18;
    private String value118;
    private String value218;
    private String value318;
    private String value418;
    private String value518;
    private String value618;
    private String value718;
    private String value818;
    private String value918;
    private String value19;
    private String value119;
    private String value219;
    private String value319;
    private String value419;
    private String value519;
    private String value619;
    private String value719;
    private String value819;
    private String value919;
    private String value120;
    private String value220;
    private String value320;
    private String value420;
    private String value520;
    private String value620;
    private String value720;
    private String value820;
    private String value920;
    private String value121;
    private String value221;
    private String value321;
    private String value421;
    private String value521;
    private String value621;
    private String value721;
    private String value821;
    private String value921;
    private String value22;
    private String value122;
    private String value222;
    private String value322;
    private String value422;
    private String value522;
    private String value622;
    private String value722;
    private String value822;
    private String value922;
    private String value23;
    private String value123;
    private String value223;
    private String value323;
    private String value423;
    private String value523;
    private String value623;
    private String value723;
    private String value823;
    private String value923;
    private String value24;
    private String value124;
    private String value224;
    private String value324;
    private String value424;
    private String value524;
    private String value624;
    private String value724;
    private String value824;
    private String value924;
    private String value25;
    private String value125;
    private String value225;
    private String value325;
    private String value425;
    private String value525;
    private String value625;
    private String value725;
    private String value825;
    private String value925;
    private String value26;
    private String value126;
    private String value226;
    private String value326;
    private String value426;
    private String value526;
    private String value626;
    private String value726;
    private String value826;
    private String value926;

    /**
     * A plain new CloudRecord is not a proxy, so nothing is injected. It stays an unmanaged
     * object: its setters only change Java fields until the object is copied into a Realm.
     */
    public CloudRecord() {
        // Realm proxies need their object context injected on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors never touch a field directly; each one calls a short-named method. Keep
     * that indirection. A Realm proxy subclass can override those methods, while field access
     * written inside this class would bypass the proxy. On a managed instance, Realm accepts
     * writes only inside a write transaction and only on the thread that owns that Realm.
     */
    public void setValue816(String value) {
        G(value);
    }

    /**
     * F0(String) writes value832, but F0() reads value610. Read value832 back with getValue832,
     * which goes through k6().
     */
    public void setValue832(String value) {
        F0(value);
    }

    /**
     * F1(String) writes value710, while the getter F1() reads value706. value710 is read back
     * through D1().
     */
    public void setValue710(String value) {
        F1(value);
    }

    /**
     * F2 exists only as a setter. value952 is read through A5(), and A5(String) writes a different
     * column, value604.
     */
    public void setValue952(String value) {
        F2(value);
    }

    /**
     * Xa() has no setter twin. Writes to value330 go through G1(String), whose getter G1() reads
     * value810 instead.
     */
    public String getValue330() {
        return Xa();
    }

    /**
     * K3() reads value732, but K3(String) writes value241. Writes to value732 go through
     * P2(String).
     */
    public String getValue732() {
        return K3();
    }

    /**
     * f6() reads value719, while f6(String) writes value651. Writes to value719 go through
     * Z3(String).
     */
    public String getValue719() {
        return f6();
    }

    /**
     * S() reads value129, but S(String) writes value906. This column is written by n5(String).
     */
    public String getValue129() {
        return S();
    }

    /**
     * W2() reads value921, while W2(String) writes value228. value921 is written by u6(String).
     */
    public String getValue921() {
        return W2();
    }

    /**
     * F8 writes value714, which is read back through H(). H(String) writes value722, not value714.
     */
    public void setValue714(String value) {
        F8(value);
    }

    /**
     * w7() reads value320, but w7(String) writes value611. value320 is written by Q8(String).
     */
    public String getValue320() {
        return w7();
    }

    /**
     * H(String) stores into value722. Reads of value722 go through oa(), not H().
     */
    public void setValue722(String value) {
        H(value);
    }

    /**
     * G0(String) writes value744, but G0() reads value831. value744 is read back through p0().
     */
    public void setValue744(String value) {
        G0(value);
    }

    public String getValue519() {
        return E0();
    }

    /**
     * J() reads value308, while J(String) writes value432. value308 is written by q0(String).
     */
    public String getValue308() {
        return J();
    }

    /**
     * G3(String) writes value246, while G3() reads value943. value246 is read back through m6().
     */
    public void setValue246(String value) {
        G3(value);
    }

    public String getValue730() {
        return l3();
    }

    public String getValue911() {
        return o0();
    }

    /**
     * G6(String) writes value923, but G6() reads value918. A value set here is read back through
     * T9() in getValue923, not through G6().
     */
    public void setValue923(String value) {
        G6(value);
    }

    public String getValue741() {
        return r8();
    }

    public void setValue824(String value) {
        G8(value);
    }

    /**
     * G6() reads value918. The matching setter setValue918 goes through R8(String), and R8() in
     * turn reads value242.
     */
    public String getValue918() {
        return G6();
    }

    /**
     * I(String) writes value409, while I() reads value135. value409 is read back through d6().
     */
    public void setValue409(String value) {
        I(value);
    }

    /**
     * H0(String) writes value640, but H0() reads value414. value640 is read back through P().
     */
    public void setValue640(String value) {
        H0(value);
    }

    /**
     * p() reads value6, but p(String) writes value7. setValue6 therefore goes through o(String),
     * not p(String).
     */
    public String getValue6() {
        return p();
    }

    /**
     * U1() reads value617, while U1(String) writes value649. value617 is written by s0(String).
     */
    public String getValue617() {
        return U1();
    }

    /**
     * A2() reads value806, but A2(String) writes value902. value806 is written by I1(String).
     */
    public String getValue806() {
        return A2();
    }

    public String getValue731() {
        return Ma();
    }

    /**
     * G0() reads value831. Writes to value831 go through c4(String), because G0(String) writes
     * value744.
     */
    public String getValue831() {
        return G0();
    }

    /**
     * b1() reads value745, while b1(String) writes value709. value745 is written by p5(String).
     */
    public String getValue745() {
        return b1();
    }

    /**
     * y6() reads value740, but y6(String) writes value503. value740 is written by w6(String).
     */
    public String getValue740() {
        return y6();
    }

    /**
     * P1() reads value210, while P1(String) writes value827. value210 is written by L7(String).
     */
    public String getValue210() {
        return P1();
    }

    /**
     * j6() reads value221, but j6(String) writes value515. value221 is written by S8(String).
     */
    public String getValue221() {
        return j6();
    }

    /**
     * J(String) writes value432, which is read back through u4(). J() reads a different column,
     * value308.
     */
    public void setValue432(String value) {
        J(value);
    }

    public void setValue13(String value) {
        I0(value);
    }

    public String getValue850() {
        return p4();
    }

    /**
     * I2(String) writes value948, while I2() reads value251. value948 is read back through x7().
     */
    public void setValue948(String value) {
        I2(value);
    }

    /**
     * L1() reads value837, but L1(String) writes value33. value837 is written by J1(String).
     */
    public String getValue837() {
        return L1();
    }

    public String getValue733() {
        return t8();
    }

    public void setValue910(String value) {
        I5(value);
    }

    /**
     * I6(String) writes value829, but I6() reads value625. value829 is read back through O6(),
     * whose own setter writes value147.
     */
    public void setValue829(String value) {
        I6(value);
    }

    public String getValue314() {
        return k8();
    }

    /**
     * N6() reads value938, while N6(String) writes value252. Writes to value938 go through
     * M7(String), whose getter M7() reads value411.
     */
    public String getValue938() {
        return N6();
    }

    public void setValue350(String value) {
        K(value);
    }

    public void setValue14(String value) {
        J0(value);
    }

    public void setValue837(String value) {
        J1(value);
    }

    public String getValue348() {
        return P4();
    }

    public String getValue601() {
        return J8();
    }

    public void setValue919(String value) {
        J4(value);
    }

    public String getValue925() {
        return W5();
    }

    public String getValue924() {
        return L2();
    }

    public void setValue647(String value) {
        J7(value);
    }

    /**
     * r() reads value644, but r(String) writes value624. value644 is written by N7(String).
     */
    public String getValue644() {
        return r();
    }

    public void setValue821(String value) {
        L(value);
    }

    public void setValue648(String value) {
        K0(value);
    }

    public String getValue852() {
        return o4();
    }

    public String getValue609() {
        return w0();
    }

    public void setValue241(String value) {
        K3(value);
    }

    public String getValue905() {
        return P6();
    }

    public void setValue551(String value) {
        K5(value);
    }

    public String getValue908() {
        return ia();
    }

    /**
     * K5() reads value514, while K5(String) writes value551. value514 is written by z6(String).
     */
    public String getValue514() {
        return K5();
    }

    public String getValue650() {
        return l();
    }

    public void setValue351(String value) {
        b(value);
    }

    public void setValue15(String value) {
        L0(value);
    }

    public String getValue818() {
        return y3();
    }

    public String getValue431() {
        return p5();
    }

    public void setValue510(String value) {
        L3(value);
    }

    public String getValue912() {
        return E9();
    }

    public String getValue618() {
        return Ca();
    }

    public void setValue548(String value) {
        L6(value);
    }

    public String getValue525() {
        return k2();
    }

    public String getValue518() {
        return v2();
    }

    public void setValue901(String value) {
        M(value);
    }

    public void setValue239(String value) {
        M0(value);
    }

    /**
     * O4() reads value448, but O4(String) writes value805. value448 is written by v(String).
     */
    public String getValue448() {
        return O4();
    }

    public String getValue442() {
        return e9();
    }

    public String getValue752() {
        return u8();
    }

    public void setValue321(String value) {
        M4(value);
    }

    public void setValue550(String value) {
        M5(value);
    }

    public void setValue727(String value) {
        M6(value);
    }

    public void setValue938(String value) {
        M7(value);
    }

    public String getValue926() {
        return c7();
    }

    public void setValue301(String value) {
        N(value);
    }

    public void setValue812(String value) {
        N0(value);
    }

    public String getValue917() {
        return R1();
    }

    public String getValue337() {
        return c1();
    }

    public String getValue34() {
        return O();
    }

    public void setValue703(String value) {
        N4(value);
    }

    public String getValue819() {
        return U9();
    }

    public String getValue411() {
        return M7();
    }

    public String getValue923() {
        return T9();
    }

    public String getValue928() {
        return a9();
    }

    public void setValue848(String value) {
        O(value);
    }

    public void setValue445(String value) {
        O0(value);
    }

    public String getValue916() {
        return kb();
    }

    public void setValue801(String value) {
        O2(value);
    }

    public String getValue827() {
        return ta();
    }

    public void setValue805(String value) {
        O4(value);
    }

    public void setValue452(String value) {
        O5(value);
    }

    public String getValue823() {
        return c3();
    }

    public void setValue650(String value) {
        O7(value);
    }

    public String getValue608() {
        return i7();
    }

    public void setValue315(String value) {
        P(value);
    }

    public void setValue815(String value) {
        P0(value);
    }

    public void setValue827(String value) {
        P1(value);
    }

    public String getValue836() {
        return a5();
    }

    public String getValue613() {
        return r4();
    }

    public String getValue433() {
        return X7();
    }

    public void setValue851(String value) {
        P5(value);
    }

    public String getValue414() {
        return H0();
    }

    /**
     * O6() reads value829, set through I6(String). O6(String) writes value147 instead.
     */
    public String getValue829() {
        return O6();
    }

    public void setValue717(String value) {
        P8(value);
    }

    public void setValue804(String value) {
        Q(value);
    }

    public void setValue814(String value) {
        Q0(value);
    }

    public void setValue613(String value) {
        Q1(value);
    }

    public void setValue730(String value) {
        Q2(value);
    }

    public String getValue738() {
        return o9();
    }

    public void setValue523(String value) {
        Q4(value);
    }

    public void setValue451(String value) {
        Q5(value);
    }

    public void setValue920(String value) {
        Q6(value);
    }

    public void setValue926(String value) {
        Q7(value);
    }

    public String getValue625() {
        return I6();
    }

    public void setValue904(String value) {
        R(value);
    }

    public void setValue446(String value) {
        R0(value);
    }

    public void setValue738(String value) {
        R1(value);
    }

    public void setValue731(String value) {
        R2(value);
    }

    public void setValue505(String value) {
        R3(value);
    }

    public String getValue343() {
        return cb();
    }

    public String getValue817() {
        return ba();
    }

    public void setValue932(String value) {
        R6(value);
    }

    public void setValue928(String value) {
        R7(value);
    }

    public void setValue918(String value) {
        R8(value);
    }

    public void setValue906(String value) {
        S(value);
    }

    public void setValue447(String value) {
        S0(value);
    }

    public String getValue930() {
        return l4();
    }

    /**
     * J7() reads value833, set through E0(String). J7(String) writes value647.
     */
    public String getValue833() {
        return J7();
    }

    public String getValue643() {
        return q();
    }

    public String getValue602() {
        return l5();
    }

    public void setValue639(String value) {
        S5(value);
    }

    public void setValue945(String value) {
        S6(value);
    }

    public void setValue608(String value) {
        S7(value);
    }

    public String getValue726() {
        return g4();
    }

    public void setValue424(String value) {
        T(value);
    }

    public void setValue444(String value) {
        T0(value);
    }

    public void setValue643(String value) {
        T1(value);
    }

    public String getValue832() {
        return k6();
    }

    public void setValue723(String value) {
        T3(value);
    }

    public String getValue251() {
        return I2();
    }

    public String getValue242() {
        return R8();
    }

    public void setValue943(String value) {
        T6(value);
    }

    public String getValue727() {
        return e6();
    }

    public String getValue720() {
        return z7();
    }

    public void setValue808(String value) {
        U(value);
    }

    public void setValue813(String value) {
        U0(value);
    }

    public String getValue849() {
        return H8();
    }

    public void setValue905(String value) {
        U2(value);
    }

    public void setValue310(String value) {
        U3(value);
    }

    public String getValue743() {
        return z6();
    }

    public String getValue435() {
        return H6();
    }

    public String getValue825() {
        return F5();
    }

    public void setValue625(String value) {
        U7(value);
    }

    public String getValue729() {
        return Va();
    }

    public void setValue425(String value) {
        V(value);
    }

    public void setValue340(String value) {
        V0(value);
    }

    public String getValue349() {
        return o3();
    }

    public void setValue912(String value) {
        V2(value);
    }

    public String getValue811() {
        return g3();
    }

    public void setValue521(String value) {
        V4(value);
    }

    public String getValue247() {
        return Oa();
    }

    public String getValue415() {
        return K0();
    }

    public void setValue725(String value) {
        V7(value);
    }

    public String getValue728() {
        return y4();
    }

    public void setValue828(String value) {
        W(value);
    }

    public void setValue16(String value) {
        W0(value);
    }

    public void setValue811(String value) {
        W1(value);
    }

    public void setValue228(String value) {
        W2(value);
    }

    public String getValue35() {
        return z2();
    }

    public String getValue51() {
        return Z();
    }

    public String getValue635() {
        return E2();
    }

    public void setValue944(String value) {
        W6(value);
    }

    public void setValue726(String value) {
        W7(value);
    }

    public String getValue834() {
        return Y3();
    }

    public void setValue749(String value) {
        X(value);
    }

    public void setValue913(String value) {
        X0(value);
    }

    public String getValue352() {
        return y9();
    }

    public String getValue648() {
        return n();
    }

    public String getValue532() {
        return s5();
    }

    public String getValue52() {
        return W();
    }

    public String getValue937() {
        return F6();
    }

    public void setValue628(String value) {
        X6(value);
    }

    public String getValue920() {
        return H1();
    }

    public String getValue927() {
        return sb();
    }

    public void setValue427(String value) {
        Y(value);
    }

    public void setValue426(String value) {
        Y0(value);
    }

    public String getValue816() {
        return v5();
    }

    public void setValue347(String value) {
        Y2(value);
    }

    public void setValue718(String value) {
        Y3(value);
    }

    public void setValue543(String value) {
        Y4(value);
    }

    public String getValue238() {
        return ka();
    }

    public String getValue735() {
        return p1();
    }

    public String getValue932() {
        return n0();
    }

    public String getValue838() {
        return u1();
    }

    public void setValue430(String value) {
        Z(value);
    }

    public void setValue334(String value) {
        Z0(value);
    }

    public String getValue722() {
        return oa();
    }

    public String getValue812() {
        return b8();
    }

    public void setValue719(String value) {
        Z3(value);
    }

    public String getValue634() {
        return lb();
    }

    public String getValue820() {
        return Ra();
    }

    public String getValue910() {
        return j1();
    }

    public String getValue945() {
        return w9();
    }

    public String getValue632() {
        return x();
    }

    public void setValue612(String value) {
        c(value);
    }

    public void setValue751(String value) {
        a0(value);
    }

    public void setValue704(String value) {
        a1(value);
    }

    public void setValue610(String value) {
        a2(value);
    }

    public String getValue445() {
        return m1();
    }

    public String getValue36() {
        return qa();
    }

    public String getValue637() {
        return y2();
    }

    public void setValue734(String value) {
        a6(value);
    }

    public String getValue736() {
        return r2();
    }

    public String getValue943() {
        return G3();
    }

    public String getValue213() {
        return i1();
    }

    public void setValue631(String value) {
        d(value);
    }

    public void setValue614(String value) {
        b0(value);
    }

    public void setValue709(String value) {
        b1(value);
    }

    public String getValue432() {
        return u4();
    }

    public String getValue815() {
        return wa();
    }

    public String getValue947() {
        return F3();
    }

    public void setValue443(String value) {
        b5(value);
    }

    public void setValue909(String value) {
        b6(value);
    }

    public void setValue750(String value) {
        b7(value);
    }

    public void setValue927(String value) {
        b8(value);
    }

    public String getValue437() {
        return jb();
    }

    public void setValue2(String value) {
        e(value);
    }

    public void setValue946(String value) {
        c0(value);
    }

    public void setValue230(String value) {
        c1(value);
    }

    public void setValue947(String value) {
        c2(value);
    }

    public String getValue814() {
        return B3();
    }

    public void setValue831(String value) {
        c4(value);
    }

    public String getValue721() {
        return O5();
    }

    public String getValue332() {
        return w1();
    }

    public String getValue552() {
        return m8();
    }

    public String getValue944() {
        return k9();
    }

    public String getValue630() {
        return T6();
    }

    public void setValue3(String value) {
        f(value);
    }

    public void setValue236(String value) {
        d0(value);
    }

    public void setValue17(String value) {
        d1(value);
    }

    public String getValue821() {
        return y8();
    }

    public String getValue446() {
        return C8();
    }

    public String getValue1002() {
        return na();
    }

    public String getValue641() {
        return s();
    }

    public String getValue232() {
        return h6();
    }

    public String getValue550() {
        return Pa();
    }

    public String getValue628() {
        return z9();
    }

    public String getValue803() {
        return f3();
    }

    public void setValue229(String value) {
        g(value);
    }

    public void setValue244(String value) {
        e0(value);
    }

    public void setValue18(String value) {
        e1(value);
    }

    public void setValue1002(String value) {
        e2(value);
    }

    public void setValue743(String value) {
        e3(value);
    }

    public void setValue925(String value) {
        e4(value);
    }

    public String getValue652() {
        return B5();
    }

    public String getValue934() {
        return q3();
    }

    public void setValue842(String value) {
        e7(value);
    }

    public String getValue750() {
        return L3();
    }

    public String getValue742() {
        return U6();
    }

    public void setValue737(String value) {
        h(value);
    }

    public void setValue622(String value) {
        f0(value);
    }

    public void setValue19(String value) {
        f1(value);
    }

    public String getValue901() {
        return A0();
    }

    public String getValue444() {
        return S7();
    }

    public String getValue312() {
        return a7();
    }

    public String getValue326() {
        return y0();
    }

    public void setValue651(String value) {
        f6(value);
    }

    public void setValue844(String value) {
        f7(value);
    }

    public void setValue632(String value) {
        f8(value);
    }

    public String getValue215() {
        return r1();
    }

    public void setValue4(String value) {
        i(value);
    }

    public void setValue810(String value) {
        g0(value);
    }

    public void setValue707(String value) {
        g1(value);
    }

    public void setValue312(String value) {
        g2(value);
    }

    public String getValue813() {
        return d8();
    }

    public void setValue618(String value) {
        g4(value);
    }

    public void setValue933(String value) {
        g5(value);
    }

    public String getValue616() {
        return d7();
    }

    public String getValue851() {
        return g2();
    }

    public String getValue842() {
        return Ga();
    }

    public String getValue549() {
        return i3();
    }

    public void setValue950(String value) {
        j(value);
    }

    public void setValue408(String value) {
        h0(value);
    }

    public void setValue323(String value) {
        h1(value);
    }

    public String getValue848() {
        return N1();
    }

    public String getValue340() {
        return C5();
    }

    public void setValue419(String value) {
        h4(value);
    }

    public String getValue335() {
        return l0();
    }

    public String getValue739() {
        return m0();
    }

    public void setValue531(String value) {
        h7(value);
    }

    public String getValue844() {
        return va();
    }

    public String getValue839() {
        return k0();
    }

    public void setValue716(String value) {
        k(value);
    }

    public void setValue747(String value) {
        i0(value);
    }

    public void setValue22(String value) {
        i1(value);
    }

    public String getValue315() {
        return h5();
    }

    public String getValue913() {
        return i5();
    }

    public void setValue819(String value) {
        i4(value);
    }

    public String getValue951() {
        return fa();
    }

    public void setValue1003(String value) {
        i6(value);
    }

    public void setValue534(String value) {
        i7(value);
    }

    public void setValue630(String value) {
        i8(value);
    }

    public String getValue626() {
        return Q9();
    }

    public void setValue539(String value) {
        l(value);
    }

    public void setValue401(String value) {
        j0(value);
    }

    public void setValue23(String value) {
        j1(value);
    }

    public String getValue904() {
        return hb();
    }

    public void setValue513(String value) {
        j3(value);
    }

    public String getValue646() {
        return O1();
    }

    public String getValue708() {
        return a0();
    }

    public void setValue515(String value) {
        j6(value);
    }

    public String getValue639() {
        return v();
    }

    public String getValue531() {
        return W4();
    }

    public String getValue907() {
        return k5();
    }

    public void setValue519(String value) {
        m(value);
    }

    public void setValue9(String value) {
        k0(value);
    }

    public void setValue701(String value) {
        k1(value);
    }

    public String getValue906() {
        return ya();
    }

    public String getValue334() {
        return j9();
    }

    public String getValue822() {
        return W1();
    }

    public String getValue1001() {
        return y();
    }

    public String getValue919() {
        return h8();
    }

    public void setValue529(String value) {
        k7(value);
    }

    public void setValue803(String value) {
        k8(value);
    }

    public String getValue935() {
        return D8();
    }

    public void setValue5(String value) {
        n(value);
    }

    public void setValue835(String value) {
        l0(value);
    }

    public void setValue327(String value) {
        l1(value);
    }

    public void setValue822(String value) {
        l2(value);
    }

    public String getValue704() {
        return p8();
    }

    public void setValue434(String value) {
        l4(value);
    }

    public void setValue537(String value) {
        l5(value);
    }

    public void setValue249(String value) {
        l6(value);
    }

    public void setValue936(String value) {
        l7(value);
    }

    public void setValue742(String value) {
        l8(value);
    }

    public String getValue705() {
        return P9();
    }

    /**
     * o(String) is the setter for value6. p(String), whose getter twin reads value6, writes value7
     * instead.
     */
    public void setValue6(String value) {
        o(value);
    }

    public void setValue633(String value) {
        m0(value);
    }

    public void setValue24(String value) {
        m1(value);
    }

    public String getValue808() {
        return S5();
    }

    public String getValue709() {
        return R4();
    }

    public void setValue817(String value) {
        m4(value);
    }

    public void setValue536(String value) {
        m5(value);
    }

    public void setValue506(String value) {
        m6(value);
    }

    public void setValue524(String value) {
        m7(value);
    }

    public String getValue529() {
        return j8();
    }

    public String getValue949() {
        return eb();
    }

    /**
     * p(String) writes value7, which is read back through pb(). p() reads value6.
     */
    public void setValue7(String value) {
        p(value);
    }

    public void setValue636(String value) {
        n0(value);
    }

    public void setValue25(String value) {
        n1(value);
    }

    public String getValue425() {
        return C7();
    }

    public String getValue230() {
        return F9();
    }

    public void setValue346(String value) {
        n4(value);
    }

    public String getValue627() {
        return E1();
    }

    public String getValue703() {
        return x0();
    }

    public String getValue734() {
        return N3();
    }

    public String getValue936() {
        return U2();
    }

    public String getValue922() {
        return W9();
    }

    public void setValue850(String value) {
        q(value);
    }

    public void setValue10(String value) {
        o0(value);
    }

    public void setValue26(String value) {
        o1(value);
    }

    public String getValue828() {
        return y1();
    }

    public String getValue707() {
        return Z9();
    }

    public String getValue303() {
        return h0();
    }

    public void setValue535(String value) {
        o5(value);
    }

    public String getValue805() {
        return N2();
    }

    public String getValue909() {
        return G8();
    }

    public void setValue839(String value) {
        o8(value);
    }

    public String getValue712() {
        return i0();
    }

    public void setValue624(String value) {
        r(value);
    }

    public void setValue11(String value) {
        p0(value);
    }

    public void setValue27(String value) {
        p1(value);
    }

    public String getValue427() {
        return ja();
    }

    public void setValue342(String value) {
        p3(value);
    }

    public void setValue435(String value) {
        p4(value);
    }

    public void setValue745(String value) {
        p5(value);
    }

    public void setValue508(String value) {
        p6(value);
    }

    public void setValue843(String value) {
        p7(value);
    }

    public void setValue626(String value) {
        p8(value);
    }

    public String getValue512() {
        return X5();
    }

    public void setValue852(String value) {
        s(value);
    }

    public void setValue308(String value) {
        q0(value);
    }

    public void setValue544(String value) {
        q1(value);
    }

    public String getValue430() {
        return K9();
    }

    public void setValue721(String value) {
        q3(value);
    }

    public String getValue623() {
        return j2();
    }

    public void setValue746(String value) {
        q5(value);
    }

    public void setValue941(String value) {
        q6(value);
    }

    public String getValue645() {
        return k();
    }

    public void setValue907(String value) {
        q8(value);
    }

    public String getValue527() {
        return B4();
    }

    public void setValue818(String value) {
        t(value);
    }

    public void setValue830(String value) {
        r0(value);
    }

    public void setValue421(String value) {
        r1(value);
    }

    public String getValue751() {
        return L0();
    }

    public void setValue641(String value) {
        r3(value);
    }

    public void setValue635(String value) {
        r4(value);
    }

    public void setValue924(String value) {
        r5(value);
    }

    public void setValue939(String value) {
        r6(value);
    }

    public void setValue845(String value) {
        r7(value);
    }

    /**
     * r8(String) writes value935, but r8() reads value741. value935 is read back through D8().
     */
    public void setValue935(String value) {
        r8(value);
    }

    public String getValue450() {
        return M8();
    }

    public void setValue8(String value) {
        u(value);
    }

    public void setValue617(String value) {
        s0(value);
    }

    public void setValue748(String value) {
        s1(value);
    }

    public String getValue614() {
        return e2();
    }

    public void setValue652(String value) {
        s3(value);
    }

    public void setValue937(String value) {
        s4(value);
    }

    public void setValue908(String value) {
        s5(value);
    }

    public void setValue931(String value) {
        s6(value);
    }

    public void setValue847(String value) {
        s7(value);
    }

    public void setValue705(String value) {
        s8(value);
    }

    public String getValue417() {
        return r5();
    }

    public void setValue448(String value) {
        v(value);
    }

    public void setValue807(String value) {
        t0(value);
    }

    public void setValue338(String value) {
        t1(value);
    }

    public String getValue946() {
        return w6();
    }

    public String getValue421() {
        return M1();
    }

    public void setValue238(String value) {
        t4(value);
    }

    public String getValue510() {
        return d3();
    }

    public void setValue929(String value) {
        t6(value);
    }

    public String getValue1003() {
        return V2();
    }

    /**
     * t8(String) writes value949, while t8() reads value733. value949 is read back through eb().
     */
    public void setValue949(String value) {
        t8(value);
    }

    public String getValue715() {
        return nb();
    }

    public void setValue917(String value) {
        w(value);
    }

    public void setValue422(String value) {
        u0(value);
    }

    public void setValue449(String value) {
        u1(value);
    }

    public String getValue236() {
        return R2();
    }

    public String getValue748() {
        return T1();
    }

    public String getValue846() {
        return k4();
    }

    public String getValue511() {
        return i6();
    }

    public void setValue921(String value) {
        u6(value);
    }

    public void setValue840(String value) {
        u7(value);
    }

    public void setValue922(String value) {
        u8(value);
    }

    public String getValue940() {
        return A7();
    }

    public void setValue916(String value) {
        x(value);
    }

    public void setValue348(String value) {
        v0(value);
    }

    public void setValue915(String value) {
        v1(value);
    }

    public void setValue846(String value) {
        v2(value);
    }

    /**
     * Here the getter t1() and setter t1(String) both touch value338. This is one of the few short
     * names whose two forms share a column.
     */
    public String getValue338() {
        return t1();
    }

    public void setValue440(String value) {
        v4(value);
    }

    public void setValue619(String value) {
        v5(value);
    }

    public void setValue741(String value) {
        v6(value);
    }

    public String getValue516() {
        return t2();
    }

    public void setValue712(String value) {
        v8(value);
    }

    public String getValue418() {
        return V1();
    }

    public void setValue441(String value) {
        y(value);
    }

    /**
     * w0(String) and w0() both touch value609, so this is another short name whose two forms share
     * a column.
     */
    public void setValue609(String value) {
        w0(value);
    }

    public void setValue914(String value) {
        w1(value);
    }

    public String getValue622() {
        return v1();
    }

    public String getValue449() {
        return Y7();
    }

    public void setValue547(String value) {
        w4(value);
    }

    public void setValue411(String value) {
        w5(value);
    }

    public void setValue740(String value) {
        w6(value);
    }

    public void setValue611(String value) {
        w7(value);
    }

    public String getValue840() {
        return Q8();
    }

    public String getValue714() {
        return H();
    }

    public void setValue501(String value) {
        z(value);
    }

    public void setValue431(String value) {
        x0(value);
    }

    public void setValue942(String value) {
        x1(value);
    }

    public String getValue810() {
        return G1();
    }

    public void setValue951(String value) {
        x3(value);
    }

    public String getValue902() {
        return W6();
    }

    public void setValue823(String value) {
        x5(value);
    }

    public String getValue545() {
        return p3();
    }

    public String getValue506() {
        return T8();
    }

    public String getValue611() {
        return t9();
    }

    public String getValue824() {
        return n1();
    }

    public void setValue502(String value) {
        A(value);
    }

    public void setValue442(String value) {
        y0(value);
    }

    public String getValue612() {
        return W7();
    }

    public String getValue408() {
        return g1();
    }

    public String getValue914() {
        return M5();
    }

    public String getValue903() {
        return K1();
    }

    public String getValue505() {
        return Y8();
    }

    public void setValue503(String value) {
        y6(value);
    }

    public void setValue706(String value) {
        y7(value);
    }

    public String getValue706() {
        return F1();
    }

    public String getValue219() {
        return n4();
    }

    public void setValue930(String value) {
        B(value);
    }

    public void setValue337(String value) {
        z0(value);
    }

    public String getValue631() {
        return v3();
    }

    public String getValue747() {
        return x5();
    }

    public String getValue942() {
        return q2();
    }

    public String getValue528() {
        return B0();
    }

    public void setValue344(String value) {
        z5(value);
    }

    public String getValue546() {
        return u2();
    }

    public String getValue507() {
        return C4();
    }

    public void setValue417(String value) {
        z8(value);
    }

    public String getValue629() {
        return u6();
    }

    public void setValue436(String value) {
        C(value);
    }

    public void setValue12(String value) {
        A0(value);
    }

    public String getValue2() {
        return ib();
    }

    public void setValue902(String value) {
        A2(value);
    }

    public void setValue1001(String value) {
        A3(value);
    }

    public void setValue934(String value) {
        A4(value);
    }

    public String getValue723() {
        return D();
    }

    public String getValue933() {
        return i4();
    }

    public String getValue508() {
        return L6();
    }

    public void setValue715(String value) {
        A8(value);
    }

    public String getValue429() {
        return m5();
    }

    public void setValue849(String value) {
        D(value);
    }

    public void setValue836(String value) {
        B0(value);
    }

    public void setValue313(String value) {
        B1(value);
    }

    public void setValue903(String value) {
        B2(value);
    }

    public void setValue402(String value) {
        B3(value);
    }

    public String getValue952() {
        return A5();
    }

    public void setValue603(String value) {
        B5(value);
    }

    public void setValue615(String value) {
        B6(value);
    }

    public String getValue941() {
        return p7();
    }

    public String getValue233() {
        return X2();
    }

    public String getValue250() {
        return h1();
    }

    public void setValue349(String value) {
        E(value);
    }

    public void setValue405(String value) {
        C0(value);
    }

    public void setValue802(String value) {
        C1(value);
    }

    public String getValue633() {
        return J2();
    }

    public String getValue802() {
        return X3();
    }

    public void setValue616(String value) {
        C4(value);
    }

    public void setValue826(String value) {
        C5(value);
    }

    public String getValue311() {
        return ea();
    }

    public String getValue939() {
        return J6();
    }

    public void setValue940(String value) {
        C8(value);
    }

    public String getValue724() {
        return Ta();
    }

    public void setValue809(String value) {
        F(value);
    }

    public void setValue406(String value) {
        D0(value);
    }

    public String getValue950() {
        return P5();
    }

    public String getValue636() {
        return e1();
    }

    public String getValue711() {
        return Ja();
    }

    public String getValue948() {
        return x7();
    }

    public void setValue825(String value) {
        D5(value);
    }

    public String getValue309() {
        return A8();
    }

    public String getValue931() {
        return r7();
    }

    public String getValue206() {
        return U0();
    }

    public String getValue325() {
        return Q3();
    }

    /**
     * a(String) writes value352. The no-argument a() is unrelated: it returns the int id, and
     * there is no setter for id in this class.
     */
    public void setValue352(String value) {
        a(value);
    }

    public void setValue833(String value) {
        E0(value);
    }

    public String getValue716() {
        return B7();
    }

    public void setValue702(String value) {
        E2(value);
    }

    public String getValue710() {
        return D1();
    }

    public String getValue801() {
        return s3();
    }

    public String getValue718() {
        return t6();
    }

    public String getValue536() {
        return m7();
    }

    public String getValue929() {
        return X9();
    }

    public String getValue438() {
        return b4();
    }

    public String getValue717() {
        return l7();
    }

    public String getValue539() {
        return J3();
    }

    public String getValue11() {
        return A();
    }

    public void setValue107(String value) {
        F3(value);
    }

    public void setValue113(String value) {
        F4(value);
    }

    public void setValue620(String value) {
        F5(value);
    }

    public void setValue145(String value) {
        F6(value);
    }

    public void setValue438(String value) {
        F7(value);
    }

    public String getValue642() {
        return t();
    }

    public void setValue330(String value) {
        G1(value);
    }

    public void setValue44(String value) {
        G2(value);
    }

    public String getValue32() {
        return Fa();
    }

    public void setValue114(String value) {
        G4(value);
    }

    public void setValue410(String value) {
        G5(value);
    }

    public String getValue535() {
        return A1();
    }

    public void setValue207(String value) {
        G7(value);
    }

    public String getValue647() {
        return e();
    }

    public void setValue32(String value) {
        H1(value);
    }

    public void setValue324(String value) {
        H2(value);
    }

    public void setValue331(String value) {
        H3(value);
    }

    public void setValue115(String value) {
        H4(value);
    }

    public void setValue735(String value) {
        H5(value);
    }

    public void setValue428(String value) {
        H6(value);
    }

    public void setValue642(String value) {
        H7(value);
    }

    public void setValue218(String value) {
        H8(value);
    }

    public void setValue806(String value) {
        I1(value);
    }

    public String getValue422() {
        return c2();
    }

    public void setValue713(String value) {
        I3(value);
    }

    public void setValue116(String value) {
        I4(value);
    }

    public String getValue542() {
        return X0();
    }

    public String getValue746() {
        return H2();
    }

    public void setValue208(String value) {
        I7(value);
    }

    public void setValue219(String value) {
        I8(value);
    }

    public String getValue624() {
        return O8();
    }

    public void setValue45(String value) {
        J2(value);
    }

    public void setValue439(String value) {
        J3(value);
    }

    public String getValue520() {
        return P7();
    }

    public void setValue736(String value) {
        J5(value);
    }

    public void setValue328(String value) {
        J6(value);
    }

    public String getValue503() {
        return G5();
    }

    public void setValue629(String value) {
        J8(value);
    }

    public void setValue601(String value) {
        K1(value);
    }

    public void setValue46(String value) {
        K2(value);
    }

    public String getValue33() {
        return Ia();
    }

    public void setValue225(String value) {
        K4(value);
    }

    public String getValue237() {
        return l6();
    }

    public void setValue146(String value) {
        K6(value);
    }

    public void setValue209(String value) {
        K7(value);
    }

    public void setValue429(String value) {
        K8(value);
    }

    public void setValue33(String value) {
        L1(value);
    }

    public void setValue47(String value) {
        L2(value);
    }

    public String getValue423() {
        return C();
    }

    public void setValue322(String value) {
        L4(value);
    }

    public void setValue552(String value) {
        L5(value);
    }

    public String getValue403() {
        return g8();
    }

    public void setValue210(String value) {
        L7(value);
    }

    public void setValue250(String value) {
        L8(value);
    }

    public void setValue423(String value) {
        M1(value);
    }

    public void setValue48(String value) {
        M2(value);
    }

    public void setValue511(String value) {
        M3(value);
    }

    public String getValue228() {
        return r6();
    }

    public String getValue419() {
        return D4();
    }

    public String getValue619() {
        return s1();
    }

    public String getValue615() {
        return Ya();
    }

    public void setValue724(String value) {
        M8(value);
    }

    public void setValue752(String value) {
        N1(value);
    }

    public void setValue49(String value) {
        N2(value);
    }

    public void setValue108(String value) {
        N3(value);
    }

    public String getValue227() {
        return o6();
    }

    public void setValue240(String value) {
        N5(value);
    }

    public void setValue252(String value) {
        N6(value);
    }

    public void setValue644(String value) {
        N7(value);
    }

    public void setValue220(String value) {
        N8(value);
    }

    public void setValue34(String value) {
        O1(value);
    }

    public String getValue12() {
        return I3();
    }

    public void setValue416(String value) {
        O3(value);
    }

    public String getValue347() {
        return U7();
    }

    public String getValue420() {
        return ga();
    }

    public void setValue147(String value) {
        O6(value);
    }

    public String getValue428() {
        return Q4();
    }

    public void setValue325(String value) {
        O8(value);
    }

    public String getValue441() {
        return l1();
    }

    public void setValue732(String value) {
        P2(value);
    }

    public void setValue412(String value) {
        P3(value);
    }

    public void setValue248(String value) {
        P4(value);
    }

    public String getValue243() {
        return B1();
    }

    public void setValue317(String value) {
        P6(value);
    }

    public void setValue518(String value) {
        P7(value);
    }

    public String getValue316() {
        return b2();
    }

    public String getValue501() {
        return f2();
    }

    public String getValue405() {
        return q4();
    }

    public void setValue504(String value) {
        Q3(value);
    }

    public String getValue345() {
        return b7();
    }

    public String getValue434() {
        return R0();
    }

    public String getValue344() {
        return u7();
    }

    public String getValue328() {
        return Y0();
    }

    public void setValue320(String value) {
        Q8(value);
    }

    public String getValue502() {
        return I7();
    }

    public String getValue406() {
        return Q5();
    }

    public String getValue407() {
        return N4();
    }

    public void setValue234(String value) {
        R4(value);
    }

    public void setValue333(String value) {
        R5(value);
    }

    public String getValue604() {
        return X4();
    }

    public String getValue146() {
        return X();
    }

    public String getValue725() {
        return W3();
    }

    public void setValue407(String value) {
        S1(value);
    }

    public void setValue733(String value) {
        S2(value);
    }

    public void setValue329(String value) {
        S3(value);
    }

    public void setValue117(String value) {
        S4(value);
    }

    public String getValue346() {
        return D3();
    }

    public String getValue603() {
        return Ua();
    }

    public String getValue548() {
        return f1();
    }

    public void setValue221(String value) {
        S8(value);
    }

    public String getValue436() {
        return d5();
    }

    public void setValue520(String value) {
        T2(value);
    }

    public String getValue649() {
        return g();
    }

    public void setValue118(String value) {
        T4(value);
    }

    public void setValue131(String value) {
        T5(value);
    }

    public String getValue826() {
        return Q7();
    }

    public void setValue316(String value) {
        T7(value);
    }

    public void setValue222(String value) {
        T8(value);
    }

    public void setValue649(String value) {
        U1(value);
    }

    public String getValue744() {
        return p0();
    }

    public String getValue307() {
        return K();
    }

    public void setValue522(String value) {
        U4(value);
    }

    public void setValue132(String value) {
        U5(value);
    }

    public void setValue148(String value) {
        U6(value);
    }

    public String getValue252() {
        return I1();
    }

    public void setValue223(String value) {
        U8(value);
    }

    public void setValue307(String value) {
        V1(value);
    }

    public String getValue640() {
        return P();
    }

    public void setValue245(String value) {
        V3(value);
    }

    public String getValue226() {
        return z5();
    }

    public void setValue133(String value) {
        V5(value);
    }

    public void setValue149(String value) {
        V6(value);
    }

    public String getValue147() {
        return V();
    }

    public String getValue809() {
        return aa();
    }

    public String getValue13() {
        return m();
    }

    public void setValue109(String value) {
        W3(value);
    }

    public void setValue119(String value) {
        W4(value);
    }

    public void setValue134(String value) {
        W5(value);
    }

    public String getValue620() {
        return Q2();
    }

    public String getValue317() {
        return o5();
    }

    public void setValue35(String value) {
        X1(value);
    }

    public void setValue227(String value) {
        X2(value);
    }

    public void setValue110(String value) {
        X3(value);
    }

    public void setValue120(String value) {
        X4(value);
    }

    public void setValue135(String value) {
        X5(value);
    }

    public String getValue410() {
        return a4();
    }

    public void setValue720(String value) {
        X7(value);
    }

    public void setValue532(String value) {
        Y1(value);
    }

    public String getValue239() {
        return K7();
    }

    public String getValue517() {
        return J5();
    }

    public String getValue513() {
        return Y5();
    }

    public void setValue136(String value) {
        Y5(value);
    }

    public void setValue150(String value) {
        Y6(value);
    }

    public void setValue729(String value) {
        Y7(value);
    }

    public void setValue517(String value) {
        Z1(value);
    }

    public void setValue433(String value) {
        Z2(value);
    }

    public String getValue610() {
        return F0();
    }

    public void setValue121(String value) {
        Z4(value);
    }

    public void setValue137(String value) {
        Z5(value);
    }

    public void setValue151(String value) {
        Z6(value);
    }

    public void setValue728(String value) {
        Z7(value);
    }

    public String getValue409() {
        return d6();
    }

    public void setValue345(String value) {
        a3(value);
    }

    public void setValue111(String value) {
        a4(value);
    }

    public void setValue122(String value) {
        a5(value);
    }

    public String getValue440() {
        return j7();
    }

    public void setValue152(String value) {
        a7(value);
    }

    public void setValue834(String value) {
        a8(value);
    }

    public void setValue36(String value) {
        b2(value);
    }

    public void setValue343(String value) {
        b3(value);
    }

    public void setValue911(String value) {
        b4(value);
    }

    public String getValue342() {
        return M2();
    }

    public String getValue547() {
        return t0();
    }

    public String getValue551() {
        return ua();
    }

    public String getValue148() {
        return g9();
    }

    public String getValue350() {
        return a1();
    }

    public void setValue602(String value) {
        c3(value);
    }

    public String getValue540() {
        return u9();
    }

    public void setValue546(String value) {
        c5(value);
    }

    public void setValue138(String value) {
        c6(value);
    }

    public void setValue413(String value) {
        c7(value);
    }

    public void setValue838(String value) {
        c8(value);
    }

    public void setValue540(String value) {
        d2(value);
    }

    public void setValue251(String value) {
        d3(value);
    }

    public void setValue542(String value) {
        d4(value);
    }

    public void setValue123(String value) {
        d5(value);
    }

    public void setValue139(String value) {
        d6(value);
    }

    public void setValue201(String value) {
        d7(value);
    }

    public void setValue211(String value) {
        d8(value);
    }

    public String getValue351() {
        return A3();
    }

    public String getValue447() {
        return l9();
    }

    public String getValue37() {
        return r3();
    }

    public void setValue124(String value) {
        e5(value);
    }

    public void setValue645(String value) {
        e6(value);
    }

    public String getValue240() {
        return V3();
    }

    public void setValue212(String value) {
        e8(value);
    }

    public void setValue37(String value) {
        f2(value);
    }

    public void setValue226(String value) {
        f3(value);
    }

    public void setValue237(String value) {
        f4(value);
    }

    public void setValue125(String value) {
        f5(value);
    }

    public String getValue341() {
        return r9();
    }

    public String getValue452() {
        return M6();
    }

    public String getValue413() {
        return H7();
    }

    public String getValue301() {
        return Z5();
    }

    public void setValue50(String value) {
        g3(value);
    }

    public String getValue541() {
        return N7();
    }

    public String getValue336() {
        return o2();
    }

    public void setValue140(String value) {
        g6(value);
    }

    public void setValue404(String value) {
        g7(value);
    }

    public void setValue213(String value) {
        g8(value);
    }

    public void setValue541(String value) {
        h2(value);
    }

    public void setValue51(String value) {
        h3(value);
    }

    public String getValue38() {
        return R();
    }

    public void setValue127(String value) {
        h5(value);
    }

    public void setValue141(String value) {
        h6(value);
    }

    public String getValue451() {
        return R7();
    }

    public void setValue437(String value) {
        h8(value);
    }

    public void setValue38(String value) {
        i2(value);
    }

    public void setValue52(String value) {
        i3(value);
    }

    public String getValue638() {
        return Na();
    }

    public void setValue128(String value) {
        i5(value);
    }

    public String getValue538() {
        return Y2();
    }

    public String getValue333() {
        return J0();
    }

    public String getValue404() {
        return N8();
    }

    public void setValue638(String value) {
        j2(value);
    }

    public String getValue426() {
        return w2();
    }

    public void setValue420(String value) {
        j4(value);
    }

    public void setValue311(String value) {
        j5(value);
    }

    public String getValue116() {
        return I8();
    }

    public void setValue533(String value) {
        j7(value);
    }

    public void setValue214(String value) {
        j8(value);
    }

    public void setValue646(String value) {
        k2(value);
    }

    public void setValue101(String value) {
        k3(value);
    }

    public void setValue243(String value) {
        k4(value);
    }

    public void setValue309(String value) {
        k5(value);
    }

    public void setValue516(String value) {
        k6(value);
    }

    public String getValue131() {
        return N0();
    }

    public String getValue534() {
        return M3();
    }

    public String getValue424() {
        return m3();
    }

    public void setValue634(String value) {
        l3(value);
    }

    public String getValue318() {
        return Q();
    }

    public String getValue402() {
        return d9();
    }

    public String getValue225() {
        return A4();
    }

    public String getValue132() {
        return a6();
    }

    public String getValue533() {
        return s6();
    }

    public void setValue318(String value) {
        m2(value);
    }

    public void setValue102(String value) {
        m3(value);
    }

    public String getValue305() {
        return G();
    }

    public String getValue530() {
        return n2();
    }

    public String getValue322() {
        return E7();
    }

    public String getValue135() {
        return I();
    }

    public void setValue215(String value) {
        m8(value);
    }

    public void setValue305(String value) {
        n2(value);
    }

    public void setValue103(String value) {
        n3(value);
    }

    public String getValue306() {
        return x4();
    }

    public void setValue129(String value) {
        n5(value);
    }

    public void setValue509(String value) {
        n6(value);
    }

    public void setValue235(String value) {
        n7(value);
    }

    public void setValue549(String value) {
        n8(value);
    }

    public void setValue306(String value) {
        o2(value);
    }

    public void setValue637(String value) {
        o3(value);
    }

    public void setValue242(String value) {
        o4(value);
    }

    public String getValue246() {
        return m6();
    }

    public void setValue507(String value) {
        o6(value);
    }

    public void setValue841(String value) {
        o7(value);
    }

    public String getValue524() {
        return pa();
    }

    public void setValue303(String value) {
        p2(value);
    }

    public String getValue323() {
        return W0();
    }

    public String getValue304() {
        return Z6();
    }

    public String getValue331() {
        return ca();
    }

    public String getValue248() {
        return C6();
    }

    public String getValue138() {
        return Wa();
    }

    public String getValue235() {
        return c6();
    }

    public void setValue304(String value) {
        q2(value);
    }

    public String getValue701() {
        return J4();
    }

    public void setValue247(String value) {
        q4(value);
    }

    public String getValue713() {
        return L5();
    }

    public String getValue523() {
        return M4();
    }

    public void setValue339(String value) {
        q7(value);
    }

    public String getValue841() {
        return z0();
    }

    public void setValue623(String value) {
        r2(value);
    }

    public String getValue327() {
        return S2();
    }

    public String getValue302() {
        return E3();
    }

    public String getValue439() {
        return X8();
    }

    public String getValue234() {
        return Z7();
    }

    public String getValue651() {
        return j();
    }

    public String getValue843() {
        return i2();
    }

    public void setValue302(String value) {
        s2(value);
    }

    public String getValue544() {
        return D6();
    }

    public String getValue319() {
        return P3();
    }

    public String getValue241() {
        return Ba();
    }

    public String getValue117() {
        return d0();
    }

    public String getValue141() {
        return x8();
    }

    public String getValue339() {
        return Z3();
    }

    public void setValue319(String value) {
        t2(value);
    }

    public void setValue104(String value) {
        t3(value);
    }

    public String getValue39() {
        return z();
    }

    public void setValue130(String value) {
        t5(value);
    }

    public String getValue522() {
        return d4();
    }

    public void setValue621(String value) {
        t7(value);
    }

    public String getValue845() {
        return i8();
    }

    public void setValue39(String value) {
        u2(value);
    }

    public void setValue326(String value) {
        u3(value);
    }

    public void setValue820(String value) {
        u4(value);
    }

    public void setValue403(String value) {
        u5(value);
    }

    public String getValue521() {
        return K2();
    }

    public String getValue515() {
        return Z8();
    }

    public String getValue847() {
        return za();
    }

    public String getValue244() {
        return q5();
    }

    public void setValue336(String value) {
        v3(value);
    }

    public String getValue41() {
        return F7();
    }

    public String getValue416() {
        return R3();
    }

    public String getValue120() {
        return f4();
    }

    public void setValue202(String value) {
        v7(value);
    }

    public String getValue621() {
        return G4();
    }

    public void setValue40(String value) {
        w2(value);
    }

    public void setValue335(String value) {
        w3(value);
    }

    public String getValue224() {
        return z1();
    }

    public String getValue412() {
        return j5();
    }

    public String getValue543() {
        return U4();
    }

    public String getValue249() {
        return V6();
    }

    public void setValue512(String value) {
        w8(value);
    }

    public void setValue41(String value) {
        x2(value);
    }

    public String getValue915() {
        return I4();
    }

    public void setValue332(String value) {
        x4(value);
    }

    public String getValue504() {
        return z4();
    }

    public void setValue314(String value) {
        x6(value);
    }

    public void setValue203(String value) {
        x7(value);
    }

    public void setValue527(String value) {
        x8(value);
    }

    public void setValue28(String value) {
        y1(value);
    }

    public void setValue42(String value) {
        y2(value);
    }

    public void setValue105(String value) {
        y3(value);
    }

    public void setValue112(String value) {
        y4(value);
    }

    public void setValue414(String value) {
        y5(value);
    }

    public String getValue443() {
        return Da();
    }

    public String getValue509() {
        return a2();
    }

    public void setValue450(String value) {
        y8(value);
    }

    public void setValue29(String value) {
        z1(value);
    }

    public void setValue224(String value) {
        z2(value);
    }

    public void setValue708(String value) {
        z3(value);
    }

    public void setValue232(String value) {
        z4(value);
    }

    public String getValue329() {
        return X1();
    }

    public void setValue514(String value) {
        z6(value);
    }

    public void setValue231(String value) {
        z7(value);
    }

    public String getValue231() {
        return t4();
    }

    public void setValue30(String value) {
        A1(value);
    }

    public String getValue401() {
        return o7();
    }

    public String getValue28() {
        return Z2();
    }

    public String getValue702() {
        return p6();
    }

    public void setValue604(String value) {
        A5(value);
    }

    public void setValue525(String value) {
        A6(value);
    }

    public void setValue204(String value) {
        A7(value);
    }

    public String getValue204() {
        return U3();
    }

    public String getValue229() {
        return S3();
    }

    public String getValue835() {
        return y7();
    }

    public String getValue313() {
        return R5();
    }

    public void setValue341(String value) {
        B4(value);
    }

    public String getValue310() {
        return E();
    }

    public String getValue127() {
        return bb();
    }

    public void setValue233(String value) {
        B7(value);
    }

    public void setValue216(String value) {
        B8(value);
    }

    public String getValue737() {
        return U8();
    }

    public void setValue43(String value) {
        C2(value);
    }

    public void setValue530(String value) {
        C3(value);
    }

    public String getValue324() {
        return E6();
    }

    public String getValue245() {
        return w4();
    }

    public void setValue142(String value) {
        C6(value);
    }

    public void setValue205(String value) {
        C7(value);
    }

    public String getValue526() {
        return B2();
    }

    public void setValue31(String value) {
        D1(value);
    }

    public void setValue528(String value) {
        D2(value);
    }

    public void setValue106(String value) {
        D3(value);
    }

    public void setValue739(String value) {
        D4(value);
    }

    public String getValue109() {
        return I9();
    }

    public void setValue143(String value) {
        D6(value);
    }

    public void setValue526(String value) {
        D7(value);
    }

    public void setValue217(String value) {
        D8(value);
    }

    public void setValue711(String value) {
        E1(value);
    }

    public String getValue10() {
        return j0();
    }

    public void setValue627(String value) {
        E3(value);
    }

    public void setValue538(String value) {
        E4(value);
    }

    public void setValue415(String value) {
        E5(value);
    }

    public void setValue144(String value) {
        E6(value);
    }

    public void setValue206(String value) {
        E7(value);
    }

    public void setValue418(String value) {
        E8(value);
    }

    @Override
    public String A() {
        return value11;
    }

    /**
     * Stores into value502, which is read back through I7(), not A().
     */
    public void A(String value) {
        value502 = value;
    }

    /**
     * Reads value901, which is written by M(String). A0(String) below writes value12.
     */
    @Override
    public String A0() {
        return value901;
    }

    /**
     * Stores into value12, which is read back through I3().
     */
    public void A0(String value) {
        value12 = value;
    }

    /**
     * Reads value535, which is written by o5(String). A1(String) writes value30.
     */
    @Override
    public String A1() {
        return value535;
    }

    /**
     * Stores into value30, which is read back through X6().
     */
    public void A1(String value) {
        value30 = value;
    }

    /**
     * Reads value806, which is written by I1(String).
     */
    @Override
    public String A2() {
        return value806;
    }

    /**
     * Stores into value902, which is read back through W6().
     */
    public void A2(String value) {
        value902 = value;
    }

    /**
     * Reads value351, which is written by b(String). A3(String) writes value1001.
     */
    @Override
    public String A3() {
        return value351;
    }

    /**
     * Stores into value1001, which is read back through y().
     */
    public void A3(String value) {
        value1001 = value;
    }

    /**
     * Reads value225, which is written by K4(String).
     */
    @Override
    public String A4() {
        return value225;
    }

    /**
     * Stores into value934, which is read back through q3().
     */
    public void A4(String value) {
        value934 = value;
    }

    /**
     * Reads value952, which is written by F2(String).
     */
    @Override
    public String A5() {
        return value952;
    }

    /**
     * Stores into value604, which is read back through X4().
     */
    public void A5(String value) {
        value604 = value;
    }

    /**
     * A6 has no getter twin. value525 is read through k2().
     */
    public void A6(String value) {
        value525 = value;
    }

    /**
     * Reads value940, which is written by C8(String).
     */
    @Override
    public String A7() {
        return value940;
    }

    /**
     * Stores into value204, which is read back through U3().
     */
    public void A7(String value) {
        value204 = value;
    }

    /**
     * Reads value309, which is written by k5(String).
     */
    @Override
    public String A8() {
        return value309;
    }

    /**
     * Stores into value715, which is read back through nb().
     */
    public void A8(String value) {
        value715 = value;
    }

    /**
     * A9 has no setter twin. value208 is written by I7(String).
     */
    @Override
    public String A9() {
        return value208;
    }

    /**
     * Aa has no setter twin. value202 is written by v7(String).
     */
    @Override
    public String Aa() {
        return value202;
    }

    /**
     * B has no getter twin. value930 is read back through l4().
     */
    public void B(String value) {
        value930 = value;
    }

    /**
     * Reads value528, which is written by D2(String). B0(String) writes value836.
     */
    @Override
    public String B0() {
        return value528;
    }

    /**
     * Stores into value836, which is read back through a5().
     */
    public void B0(String value) {
        value836 = value;
    }

    /**
     * Reads value243, which is written by k4(String).
     */
    @Override
    public String B1() {
        return value243;
    }

    /**
     * Stores into value313, which is read back through R5().
     */
    public void B1(String value) {
        value313 = value;
    }

    /**
     * Reads value526, which is written by D7(String).
     */
    @Override
    public String B2() {
        return value526;
    }

    /**
     * Stores into value903, which is read back through K1().
     */
    public void B2(String value) {
        value903 = value;
    }

    /**
     * Reads value814, which is written by Q0(String).
     */
    @Override
    public String B3() {
        return value814;
    }

    /**
     * Stores into value402, which is read back through d9().
     */
    public void B3(String value) {
        value402 = value;
    }

    /**
     * Reads value527, which is written by x8(String).
     */
    @Override
    public String B4() {
        return value527;
    }

    /**
     * Stores into value341, which is read back through r9().
     */
    public void B4(String value) {
        value341 = value;
    }

    /**
     * Reads value652, which is written by s3(String).
     */
    @Override
    public String B5() {
        return value652;
    }

    /**
     * Stores into value603, which is read back through Ua().
     */
    public void B5(String value) {
        value603 = value;
    }

    /**
     * Reads value142, which C6(String) writes. C6() itself reads value248.
     */
    @Override
    public String B6() {
        return value142;
    }

    /**
     * Stores into value615, which is read back through Ya().
     */
    public void B6(String value) {
        value615 = value;
    }

    /**
     * Reads value716, which is written by k(String).
     */
    @Override
    public String B7() {
        return value716;
    }

    /**
     * Stores into value233, which is read back through X2().
     */
    public void B7(String value) {
        value233 = value;
    }

    public void B8(String value) {
        value216 = value;
    }

    @Override
    public String B9() {
        return value24;
    }

    @Override
    public String Ba() {
        return value241;
    }

    /**
     * Reads value423, which is written by M1(String).
     */
    @Override
    public String C() {
        return value423;
    }

    /**
     * Stores into value436, which is read back through d5().
     */
    public void C(String value) {
        value436 = value;
    }

    @Override
    public String C0() {
        return value139;
    }

    public void C0(String value) {
        value405 = value;
    }

    @Override
    public String C1() {
        return value222;
    }

    public void C1(String value) {
        value802 = value;
    }

    @Override
    public String C2() {
        return value214;
    }

    public void C2(String value) {
        value43 = value;
    }

    @Override
    public String C3() {
        return value211;
    }

    public void C3(String value) {
        value530 = value;
    }

    @Override
    public String C4() {
        return value507;
    }

    public void C4(String value) {
        value616 = value;
    }

    @Override
    public String C5() {
        return value340;
    }

    public void C5(String value) {
        value826 = value;
    }

    /**
     * Reads value248, which is written by P4(String). C6(String) below writes value142, the column
     * B6() reads.
     */
    @Override
    public String C6() {
        return value248;
    }

    public void C6(String value) {
        value142 = value;
    }

    @Override
    public String C7() {
        return value425;
    }

    public void C7(String value) {
        value205 = value;
    }

    /**
     * Reads value446, which is written by R0(String). C8(String) writes value940, read through
     * A7().
     */
    @Override
    public String C8() {
        return value446;
    }

    public void C8(String value) {
        value940 = value;
    }

    @Override
    public String Ca() {
        return value618;
    }

    /**
     * Reads value723, which is written by T3(String).
     */
    @Override
    public String D() {
        return value723;
    }

    /**
     * Stores into value849, which is read back through H8().
     */
    public void D(String value) {
        value849 = value;
    }

    @Override
    public String D0() {
        return value143;
    }

    public void D0(String value) {
        value406 = value;
    }

    @Override
    public String D1() {
        return value710;
    }

    public void D1(String value) {
        value31 = value;
    }

    @Override
    public String D2() {
        return value220;
    }

    public void D2(String value) {
        value528 = value;
    }

    @Override
    public String D3() {
        return value346;
    }

    public void D3(String value) {
        value106 = value;
    }

    @Override
    public String D4() {
        return value419;
    }

    public void D4(String value) {
        value739 = value;
    }

    @Override
    public String D5() {
        return value140;
    }

    public void D5(String value) {
        value825 = value;
    }

    @Override
    public String D6() {
        return value544;
    }

    public void D6(String value) {
        value143 = value;
    }

    /**
     * Reads value101, which is written by k3(String).
     */
    @Override
    public String D7() {
        return value101;
    }

    /**
     * Stores into value526, which is read back through B2().
     */
    public void D7(String value) {
        value526 = value;
    }

    @Override
    public String D8() {
        return value935;
    }

    public void D8(String value) {
        value217 = value;
    }

    @Override
    public String Da() {
        return value443;
    }

    @Override
    public String E() {
        return value310;
    }

    public void E(String value) {
        value349 = value;
    }

    @Override
    public String E0() {
        return value519;
    }

    public void E0(String value) {
        value833 = value;
    }

    /**
     * Reads value627, the column E3(String) writes, not E1(String).
     */
    @Override
    public String E1() {
        return value627;
    }

    /**
     * Stores into value711, which is read back through Ja().
     */
    public void E1(String value) {
        value711 = value;
    }

    @Override
    public String E2() {
        return value635;
    }

    public void E2(String value) {
        value702 = value;
    }

    /**
     * Reads value302, which is written by s2(String).
     */
    @Override
    public String E3() {
        return value302;
    }

    /**
     * Stores into value627, which E1() reads, not E3().
     */
    public void E3(String value) {
        value627 = value;
    }

    public void E4(String value) {
        value538 = value;
    }

    @Override
    public String E5() {
        return value122;
    }

    public void E5(String value) {
        value415 = value;
    }

    @Override
    public String E6() {
        return value324;
    }

    public void E6(String value) {
        value144 = value;
    }

    @Override
    public String E7() {
        return value322;
    }

    public void E7(String value) {
        value206 = value;
    }

    public void E8(String value) {
        value418 = value;
    }

    @Override
    public String E9() {
        return value912;
    }

    public void F(String value) {
        value809 = value;
    }

    @Override
    public String F0() {
        return value610;
    }

    public void F0(String value) {
        value832 = value;
    }

    @Override
    public String F1() {
        return value706;
    }

    public void F1(String value) {
        value710 = value;
    }

    public void F2(String value) {
        value952 = value;
    }

    @Override
    public String F3() {
        return value947;
    }

    public void F3(String value) {
        value107 = value;
    }

    public void F4(String value) {
        value113 = value;
    }

    /**
     * Reads value825, which is written by D5(String).
     */
    @Override
    public String F5() {
        return value825;
    }

    /**
     * Stores into value620, which is read back through Q2().
     */
    public void F5(String value) {
        value620 = value;
    }

    @Override
    public String F6() {
        return value937;
    }

    public void F6(String value) {
        value145 = value;
    }

    @Override
    public String F7() {
        return value41;
    }

    public void F7(String value) {
        value438 = value;
    }

    public void F8(String value) {
        value714 = value;
    }

    @Override
    public String F9() {
        return value230;
    }

    @Override
    public String Fa() {
        return value32;
    }

    /**
     * Reads value305, which is written by n2(String).
     */
    @Override
    public String G() {
        return value305;
    }

    /**
     * Stores into value816, which is read back through v5().
     */
    public void G(String value) {
        value816 = value;
    }

    @Override
    public String G0() {
        return value831;
    }

    public void G0(String value) {
        value744 = value;
    }

    /**
     * Reads value810, which is written by g0(String).
     */
    @Override
    public String G1() {
        return value810;
    }

    /**
     * Stores into value330, which is read back through Xa().
     */
    public void G1(String value) {
        value330 = value;
    }

    public void G2(String value) {
        value44 = value;
    }

    @Override
    public String G3() {
        return value943;
    }

    public void G3(String value) {
        value246 = value;
    }

    @Override
    public String G4() {
        return value621;
    }

    public void G4(String value) {
        value114 = value;
    }

    @Override
    public String G5() {
        return value503;
    }

    public void G5(String value) {
        value410 = value;
    }

    /**
     * Reads value918, which is written by R8(String). It is not the column G6(String) writes.
     */
    @Override
    public String G6() {
        return value918;
    }

    /**
     * Stores into value923, which is read back through T9().
     */
    public void G6(String value) {
        value923 = value;
    }

    @Override
    public String G7() {
        return value804;
    }

    public void G7(String value) {
        value207 = value;
    }

    @Override
    public String G8() {
        return value909;
    }

    public void G8(String value) {
        value824 = value;
    }

    @Override
    public String Ga() {
        return value842;
    }

    /**
     * Reads value714, which is written by F8(String).
     */
    @Override
    public String H() {
        return value714;
    }

    /**
     * Stores into value722, which is read back through oa().
     */
    public void H(String value) {
        value722 = value;
    }

    @Override
    public String H0() {
        return value414;
    }

    public void H0(String value) {
        value640 = value;
    }

    /**
     * Reads value920, which is written by Q6(String).
     */
    @Override
    public String H1() {
        return value920;
    }

    /**
     * Stores into value32, which is read back through Fa().
     */
    public void H1(String value) {
        value32 = value;
    }

    @Override
    public String H2() {
        return value746;
    }

    public void H2(String value) {
        value324 = value;
    }

    @Override
    public String H3() {
        return value203;
    }

    public void H3(String value) {
        value331 = value;
    }

    @Override
    public String H4() {
        return value137;
    }

    public void H4(String value) {
        value115 = value;
    }

    public void H5(String value) {
        value735 = value;
    }

    @Override
    public String H6() {
        return value435;
    }

    public void H6(String value) {
        value428 = value;
    }

    @Override
    public String H7() {
        return value413;
    }

    public void H7(String value) {
        value642 = value;
    }

    @Override
    public String H8() {
        return value849;
    }

    public void H8(String value) {
        value218 = value;
    }

    @Override
    public String H9() {
        return value42;
    }

    @Override
    public String Ha() {
        return value537;
    }

    @Override
    public String I() {
        return value135;
    }

    public void I(String value) {
        value409 = value;
    }

    public void I0(String value) {
        value13 = value;
    }

    @Override
    public String I1() {
        return value252;
    }

    public void I1(String value) {
        value806 = value;
    }

    @Override
    public String I2() {
        return value251;
    }

    public void I2(String value) {
        value948 = value;
    }

    /**
     * Reads value12, which A0(String) writes.
     */
    @Override
    public String I3() {
        return value12;
    }

    /**
     * Stores into value713, which is read back through L5().
     */
    public void I3(String value) {
        value713 = value;
    }

    @Override
    public String I4() {
        return value915;
    }

    public void I4(String value) {
        value116 = value;
    }

    public void I5(String value) {
        value910 = value;
    }

    /**
     * Reads value625, which is written by U7(String).
     */
    @Override
    public String I6() {
        return value625;
    }

    /**
     * Stores into value829, which is read back through O6().
     */
    public void I6(String value) {
        value829 = value;
    }

    @Override
    public String I7() {
        return value502;
    }

    public void I7(String value) {
        value208 = value;
    }

    /**
     * Reads value116, which is written by I4(String).
     */
    @Override
    public String I8() {
        return value116;
    }

    /**
     * Stores into value219, which is read back through n4().
     */
    public void I8(String value) {
        value219 = value;
    }

    @Override
    public String I9() {
        return value109;
    }

    @Override
    public String Ia() {
        return value33;
    }

    /**
     * Reads value308, which is written by q0(String).
     */
    @Override
    public String J() {
        return value308;
    }

    /**
     * Stores into value432, which is read back through u4().
     */
    public void J(String value) {
        value432 = value;
    }

    @Override
    public String J0() {
        return value333;
    }

    public void J0(String value) {
        value14 = value;
    }

    public void J1(String value) {
        value837 = value;
    }

    @Override
    public String J2() {
        return value633;
    }

    public void J2(String value) {
        value45 = value;
    }

    @Override
    public String J3() {
        return value539;
    }

    public void J3(String value) {
        value439 = value;
    }

    @Override
    public String J4() {
        return value701;
    }

    public void J4(String value) {
        value919 = value;
    }

    @Override
    public String J5() {
        return value517;
    }

    public void J5(String value) {
        value736 = value;
    }

    @Override
    public String J6() {
        return value939;
    }

    public void J6(String value) {
        value328 = value;
    }

    @Override
    public String J7() {
        return value833;
    }

    public void J7(String value) {
        value647 = value;
    }

    /**
     * Reads value601, which K1(String) writes. J8(String) below writes value629.
     */
    @Override
    public String J8() {
        return value601;
    }

    /**
     * Stores into value629, which is read back through u6().
     */
    public void J8(String value) {
        value629 = value;
    }

    @Override
    public String J9() {
        return value216;
    }

    @Override
    public String Ja() {
        return value711;
    }

    @Override
    public String K() {
        return value307;
    }

    public void K(String value) {
        value350 = value;
    }

    @Override
    public String K0() {
        return value415;
    }

    public void K0(String value) {
        value648 = value;
    }

    /**
     * Reads value903, which is written by B2(String).
     */
    @Override
    public String K1() {
        return value903;
    }

    /**
     * Stores into value601, the column J8() reads. K1 and J8 are cross-linked, so edit them
     * together.
     */
    public void K1(String value) {
        value601 = value;
    }

    @Override
    public String K2() {
        return value521;
    }

    public void K2(String value) {
        value46 = value;
    }

    /**
     * Reads value732, which is written by P2(String).
     */
    @Override
    public String K3() {
        return value732;
    }

    /**
     * Stores into value241, which is read back through Ba().
     */
    public void K3(String value) {
        value241 = value;
    }

    @Override
    public String K4() {
        return value223;
    }

    public void K4(String value) {
        value225 = value;
    }

    @Override
    public String K5() {
        return value514;
    }

    public void K5(String value) {
        value551 = value;
    }

    public void K6(String value) {
        value146 = value;
    }

    @Override
    public String K7() {
        return value239;
    }

    public void K7(String value) {
        value209 = value;
    }

    public void K8(String value) {
        value429 = value;
    }

    @Override
    public String K9() {
        return value430;
    }

    public void L(String value) {
        value821 = value;
    }

    @Override
    public String L0() {
        return value751;
    }

    public void L0(String value) {
        value15 = value;
    }

    /**
     * Reads value837, which is written by J1(String).
     */
    @Override
    public String L1() {
        return value837;
    }

    /**
     * Stores into value33, which is read back through Ia().
     */
    public void L1(String value) {
        value33 = value;
    }

    @Override
    public String L2() {
        return value924;
    }

    public void L2(String value) {
        value47 = value;
    }

    @Override
    public String L3() {
        return value750;
    }

    public void L3(String value) {
        value510 = value;
    }

    @Override
    public String L4() {
        return value126;
    }

    public void L4(String value) {
        value322 = value;
    }

    @Override
    public String L5() {
        return value713;
    }

    public void L5(String value) {
        value552 = value;
    }

    @Override
    public String L6() {
        return value508;
    }

    public void L6(String value) {
        value548 = value;
    }

    public void L7(String value) {
        value210 = value;
    }

    public void L8(String value) {
        value250 = value;
    }

    public void M(String value) {
        value901 = value;
    }

    public void M0(String value) {
        value239 = value;
    }

    @Override
    public String M1() {
        return value421;
    }

    public void M1(String value) {
        value423 = value;
    }

    @Override
    public String M2() {
        return value342;
    }

    public void M2(String value) {
        value48 = value;
    }

    @Override
    public String M3() {
        return value534;
    }

    public void M3(String value) {
        value511 = value;
    }

    @Override
    public String M4() {
        return value523;
    }

    public void M4(String value) {
        value321 = value;
    }

    @Override
    public String M5() {
        return value914;
    }

    public void M5(String value) {
        value550 = value;
    }

    @Override
    public String M6() {
        return value452;
    }

    public void M6(String value) {
        value727 = value;
    }

    /**
     * Reads value411, which is written by w5(String).
     */
    @Override
    public String M7() {
        return value411;
    }

    /**
     * Stores into value938, which is read back through N6().
     */
    public void M7(String value) {
        value938 = value;
    }

    @Override
    public String M8() {
        return value450;
    }

    public void M8(String value) {
        value724 = value;
    }

    @Override
    public String M9() {
        return value46;
    }

    @Override
    public String Ma() {
        return value731;
    }

    public void N(String value) {
        value301 = value;
    }

    @Override
    public String N0() {
        return value131;
    }

    public void N0(String value) {
        value812 = value;
    }

    @Override
    public String N1() {
        return value848;
    }

    public void N1(String value) {
        value752 = value;
    }

    @Override
    public String N2() {
        return value805;
    }

    public void N2(String value) {
        value49 = value;
    }

    @Override
    public String N3() {
        return value734;
    }

    public void N3(String value) {
        value108 = value;
    }

    @Override
    public String N4() {
        return value407;
    }

    public void N4(String value) {
        value703 = value;
    }

    public void N5(String value) {
        value240 = value;
    }

    /**
     * Reads value938, which M7(String) writes.
     */
    @Override
    public String N6() {
        return value938;
    }

    /**
     * Stores into value252, which is read back through I1().
     */
    public void N6(String value) {
        value252 = value;
    }

    @Override
    public String N7() {
        return value541;
    }

    public void N7(String value) {
        value644 = value;
    }

    @Override
    public String N8() {
        return value404;
    }

    public void N8(String value) {
        value220 = value;
    }

    @Override
    public String N9() {
        return value18;
    }

    @Override
    public String Na() {
        return value638;
    }

    @Override
    public String O() {
        return value34;
    }

    public void O(String value) {
        value848 = value;
    }

    public void O0(String value) {
        value445 = value;
    }

    @Override
    public String O1() {
        return value646;
    }

    public void O1(String value) {
        value34 = value;
    }

    public void O2(String value) {
        value801 = value;
    }

    @Override
    public String O3() {
        return value9;
    }

    public void O3(String value) {
        value416 = value;
    }

    @Override
    public String O4() {
        return value448;
    }

    public void O4(String value) {
        value805 = value;
    }

    @Override
    public String O5() {
        return value721;
    }

    public void O5(String value) {
        value452 = value;
    }

    /**
     * Reads value829, which I6(String) writes.
     */
    @Override
    public String O6() {
        return value829;
    }

    /**
     * Stores into value147, which is read back through V().
     */
    public void O6(String value) {
        value147 = value;
    }

    public void O7(String value) {
        value650 = value;
    }

    @Override
    public String O8() {
        return value624;
    }

    public void O8(String value) {
        value325 = value;
    }

    @Override
    public String O9() {
        return value118;
    }

    @Override
    public String Oa() {
        return value247;
    }

    @Override
    public String P() {
        return value640;
    }

    public void P(String value) {
        value315 = value;
    }

    public void P0(String value) {
        value815 = value;
    }

    /**
     * Reads value210, which is written by L7(String).
     */
    @Override
    public String P1() {
        return value210;
    }

    /**
     * Stores into value827, which is read back through ta().
     */
    public void P1(String value) {
        value827 = value;
    }

    @Override
    public String P2() {
        return value102;
    }

    public void P2(String value) {
        value732 = value;
    }

    @Override
    public String P3() {
        return value319;
    }

    public void P3(String value) {
        value412 = value;
    }

    @Override
    public String P4() {
        return value348;
    }

    public void P4(String value) {
        value248 = value;
    }

    @Override
    public String P5() {
        return value950;
    }

    public void P5(String value) {
        value851 = value;
    }

    @Override
    public String P6() {
        return value905;
    }

    public void P6(String value) {
        value317 = value;
    }

    @Override
    public String P7() {
        return value520;
    }

    public void P7(String value) {
        value518 = value;
    }

    @Override
    public String P8() {
        return value150;
    }

    public void P8(String value) {
        value717 = value;
    }

    @Override
    public String P9() {
        return value705;
    }

    @Override
    public String Pa() {
        return value550;
    }

    @Override
    public String Q() {
        return value318;
    }

    public void Q(String value) {
        value804 = value;
    }

    public void Q0(String value) {
        value814 = value;
    }

    @Override
    public String Q1() {
        return value130;
    }

    public void Q1(String value) {
        value613 = value;
    }

    @Override
    public String Q2() {
        return value620;
    }

    public void Q2(String value) {
        value730 = value;
    }

    @Override
    public String Q3() {
        return value325;
    }

    public void Q3(String value) {
        value504 = value;
    }

    @Override
    public String Q4() {
        return value428;
    }

    public void Q4(String value) {
        value523 = value;
    }

    @Override
    public String Q5() {
        return value406;
    }

    public void Q5(String value) {
        value451 = value;
    }

    @Override
    public String Q6() {
        return value45;
    }

    public void Q6(String value) {
        value920 = value;
    }

    @Override
    public String Q7() {
        return value826;
    }

    public void Q7(String value) {
        value926 = value;
    }

    @Override
    public String Q8() {
        return value840;
    }

    public void Q8(String value) {
        value320 = value;
    }

    @Override
    public String Q9() {
        return value626;
    }

    @Override
    public String Qa() {
        return value205;
    }

    @Override
    public String R() {
        return value38;
    }

    public void R(String value) {
        value904 = value;
    }

    @Override
    public String R0() {
        return value434;
    }

    public void R0(String value) {
        value446 = value;
    }

    @Override
    public String R1() {
        return value917;
    }

    public void R1(String value) {
        value738 = value;
    }

    @Override
    public String R2() {
        return value236;
    }

    public void R2(String value) {
        value731 = value;
    }

    @Override
    public String R3() {
        return value416;
    }

    public void R3(String value) {
        value505 = value;
    }

    @Override
    public String R4() {
        return value709;
    }

    public void R4(String value) {
        value234 = value;
    }

    @Override
    public String R5() {
        return value313;
    }

    public void R5(String value) {
        value333 = value;
    }

    @Override
    public String R6() {
        return value123;
    }

    public void R6(String value) {
        value932 = value;
    }

    @Override
    public String R7() {
        return value451;
    }

    public void R7(String value) {
        value928 = value;
    }

    /**
     * Reads value242, which is written by o4(String).
     */
    @Override
    public String R8() {
        return value242;
    }

    /**
     * Stores into value918, which is read back through G6().
     */
    public void R8(String value) {
        value918 = value;
    }

    @Override
    public String Ra() {
        return value820;
    }

    /**
     * Reads value129, which is written by n5(String).
     */
    @Override
    public String S() {
        return value129;
    }

    /**
     * Stores into value906, which is read back through ya().
     */
    public void S(String value) {
        value906 = value;
    }

    @Override
    public String S0() {
        return value115;
    }

    public void S0(String value) {
        value447 = value;
    }

    public void S1(String value) {
        value407 = value;
    }

    @Override
    public String S2() {
        return value327;
    }

    public void S2(String value) {
        value733 = value;
    }

    @Override
    public String S3() {
        return value229;
    }

    public void S3(String value) {
        value329 = value;
    }

    @Override
    public String S4() {
        return value201;
    }

    public void S4(String value) {
        value117 = value;
    }

    @Override
    public String S5() {
        return value808;
    }

    public void S5(String value) {
        value639 = value;
    }

    public void S6(String value) {
        value945 = value;
    }

    @Override
    public String S7() {
        return value444;
    }

    public void S7(String value) {
        value608 = value;
    }

    @Override
    public String S8() {
        return value31;
    }

    public void S8(String value) {
        value221 = value;
    }

    public void T(String value) {
        value424 = value;
    }

    @Override
    public String T0() {
        return value106;
    }

    public void T0(String value) {
        value444 = value;
    }

    /**
     * Reads value748, which is written by s1(String).
     */
    @Override
    public String T1() {
        return value748;
    }

    /**
     * Stores into value643, which is read back through q().
     */
    public void T1(String value) {
        value643 = value;
    }

    @Override
    public String T2() {
        return value124;
    }

    public void T2(String value) {
        value520 = value;
    }

    public void T3(String value) {
        value723 = value;
    }

    public void T4(String value) {
        value118 = value;
    }

    @Override
    public String T5() {
        return value4;
    }

    public void T5(String value) {
        value131 = value;
    }

    @Override
    public String T6() {
        return value630;
    }

    public void T6(String value) {
        value943 = value;
    }

    public void T7(String value) {
        value316 = value;
    }

    @Override
    public String T8() {
        return value506;
    }

    public void T8(String value) {
        value222 = value;
    }

    @Override
    public String T9() {
        return value923;
    }

    @Override
    public String Ta() {
        return value724;
    }

    public void U(String value) {
        value808 = value;
    }

    @Override
    public String U0() {
        return value206;
    }

    public void U0(String value) {
        value813 = value;
    }

    /**
     * Reads value617, which is written by s0(String).
     */
    @Override
    public String U1() {
        return value617;
    }

    /**
     * Stores into value649, which is read back through g().
     */
    public void U1(String value) {
        value649 = value;
    }

    @Override
    public String U2() {
        return value936;
    }

    public void U2(String value) {
        value905 = value;
    }

    @Override
    public String U3() {
        return value204;
    }

    public void U3(String value) {
        value310 = value;
    }

    @Override
    public String U4() {
        return value543;
    }

    public void U4(String value) {
        value522 = value;
    }

    @Override
    public String U5() {
        return value605;
    }

    public void U5(String value) {
        value132 = value;
    }

    @Override
    public String U6() {
        return value742;
    }

    public void U6(String value) {
        value148 = value;
    }

    @Override
    public String U7() {
        return value347;
    }

    public void U7(String value) {
        value625 = value;
    }

    @Override
    public String U8() {
        return value737;
    }

    public void U8(String value) {
        value223 = value;
    }

    @Override
    public String U9() {
        return value819;
    }

    @Override
    public String Ua() {
        return value603;
    }

    @Override
    public String V() {
        return value147;
    }

    public void V(String value) {
        value425 = value;
    }

    public void V0(String value) {
        value340 = value;
    }

    @Override
    public String V1() {
        return value418;
    }

    public void V1(String value) {
        value307 = value;
    }

    @Override
    public String V2() {
        return value1003;
    }

    public void V2(String value) {
        value912 = value;
    }

    @Override
    public String V3() {
        return value240;
    }

    public void V3(String value) {
        value245 = value;
    }

    public void V4(String value) {
        value521 = value;
    }

    public void V5(String value) {
        value133 = value;
    }

    @Override
    public String V6() {
        return value249;
    }

    public void V6(String value) {
        value149 = value;
    }

    @Override
    public String V7() {
        return value152;
    }

    public void V7(String value) {
        value725 = value;
    }

    @Override
    public String V8() {
        return value121;
    }

    @Override
    public String Va() {
        return value729;
    }

    @Override
    public String W() {
        return value52;
    }

    public void W(String value) {
        value828 = value;
    }

    @Override
    public String W0() {
        return value323;
    }

    public void W0(String value) {
        value16 = value;
    }

    @Override
    public String W1() {
        return value822;
    }

    public void W1(String value) {
        value811 = value;
    }

    /**
     * Reads value921, which is written by u6(String).
     */
    @Override
    public String W2() {
        return value921;
    }

    /**
     * Stores into value228, which is read back through r6().
     */
    public void W2(String value) {
        value228 = value;
    }

    @Override
    public String W3() {
        return value725;
    }

    public void W3(String value) {
        value109 = value;
    }

    @Override
    public String W4() {
        return value531;
    }

    public void W4(String value) {
        value119 = value;
    }

    @Override
    public String W5() {
        return value925;
    }

    public void W5(String value) {
        value134 = value;
    }

    @Override
    public String W6() {
        return value902;
    }

    public void W6(String value) {
        value944 = value;
    }

    @Override
    public String W7() {
        return value612;
    }

    public void W7(String value) {
        value726 = value;
    }

    @Override
    public String W9() {
        return value922;
    }

    @Override
    public String Wa() {
        return value138;
    }

    @Override
    public String X() {
        return value146;
    }

    public void X(String value) {
        value749 = value;
    }

    @Override
    public String X0() {
        return value542;
    }

    public void X0(String value) {
        value913 = value;
    }

    @Override
    public String X1() {
        return value329;
    }

    public void X1(String value) {
        value35 = value;
    }

    /**
     * Reads value233, which is written by B7(String).
     */
    @Override
    public String X2() {
        return value233;
    }

    /**
     * Stores into value227, which is read back through o6().
     */
    public void X2(String value) {
        value227 = value;
    }

    @Override
    public String X3() {
        return value802;
    }

    public void X3(String value) {
        value110 = value;
    }

    @Override
    public String X4() {
        return value604;
    }

    public void X4(String value) {
        value120 = value;
    }

    @Override
    public String X5() {
        return value512;
    }

    public void X5(String value) {
        value135 = value;
    }

    @Override
    public String X6() {
        return value30;
    }

    public void X6(String value) {
        value628 = value;
    }

    @Override
    public String X7() {
        return value433;
    }

    public void X7(String value) {
        value720 = value;
    }

    @Override
    public String X8() {
        return value439;
    }

    @Override
    public String X9() {
        return value929;
    }

    @Override
    public String Xa() {
        return value330;
    }

    public void Y(String value) {
        value427 = value;
    }

    @Override
    public String Y0() {
        return value328;
    }

    public void Y0(String value) {
        value426 = value;
    }

    @Override
    public String Y1() {
        return value217;
    }

    public void Y1(String value) {
        value532 = value;
    }

    @Override
    public String Y2() {
        return value538;
    }

    public void Y2(String value) {
        value347 = value;
    }

    @Override
    public String Y3() {
        return value834;
    }

    public void Y3(String value) {
        value718 = value;
    }

    @Override
    public String Y4() {
        return value749;
    }

    public void Y4(String value) {
        value543 = value;
    }

    /**
     * Reads value513, which is written by j3(String).
     */
    @Override
    public String Y5() {
        return value513;
    }

    /**
     * Stores into value136, which is read back through mb().
     */
    public void Y5(String value) {
        value136 = value;
    }

    public void Y6(String value) {
        value150 = value;
    }

    @Override
    public String Y7() {
        return value449;
    }

    public void Y7(String value) {
        value729 = value;
    }

    @Override
    public String Y8() {
        return value505;
    }

    @Override
    public String Y9() {
        return value218;
    }

    @Override
    public String Ya() {
        return value615;
    }

    @Override
    public String Z() {
        return value51;
    }

    public void Z(String value) {
        value430 = value;
    }

    @Override
    public String Z0() {
        return value113;
    }

    public void Z0(String value) {
        value334 = value;
    }

    public void Z1(String value) {
        value517 = value;
    }

    /**
     * Reads value28, which is written by y1(String).
     */
    @Override
    public String Z2() {
        return value28;
    }

    /**
     * Stores into value433, which is read back through X7().
     */
    public void Z2(String value) {
        value433 = value;
    }

    @Override
    public String Z3() {
        return value339;
    }

    public void Z3(String value) {
        value719 = value;
    }

    public void Z4(String value) {
        value121 = value;
    }

    @Override
    public String Z5() {
        return value301;
    }

    public void Z5(String value) {
        value137 = value;
    }

    @Override
    public String Z6() {
        return value304;
    }

    public void Z6(String value) {
        value151 = value;
    }

    @Override
    public String Z7() {
        return value234;
    }

    public void Z7(String value) {
        value728 = value;
    }

    @Override
    public String Z8() {
        return value515;
    }

    @Override
    public String Z9() {
        return value707;
    }

    @Override
    public String Za() {
        return value112;
    }

    /**
     * The only read of id. It returns the primitive, so a record whose id was never assigned
     * reports 0 rather than null.
     */
    @Override
    public int a() {
        return id;
    }

    /**
     * Despite sharing the name a, this writes the String column value352, which y9() reads. It
     * never touches id.
     */
    public void a(String value) {
        value352 = value;
    }

    @Override
    public String a0() {
        return value708;
    }

    public void a0(String value) {
        value751 = value;
    }

    @Override
    public String a1() {
        return value350;
    }

    public void a1(String value) {
        value704 = value;
    }

    @Override
    public String a2() {
        return value509;
    }

    public void a2(String value) {
        value610 = value;
    }

    @Override
    public String a3() {
        return value128;
    }

    public void a3(String value) {
        value345 = value;
    }

    @Override
    public String a4() {
        return value410;
    }

    public void a4(String value) {
        value111 = value;
    }

    @Override
    public String a5() {
        return value836;
    }

    public void a5(String value) {
        value122 = value;
    }

    @Override
    public String a6() {
        return value132;
    }

    public void a6(String value) {
        value734 = value;
    }

    @Override
    public String a7() {
        return value312;
    }

    public void a7(String value) {
        value152 = value;
    }

    @Override
    public String a8() {
        return value606;
    }

    public void a8(String value) {
        value834 = value;
    }

    @Override
    public String a9() {
        return value928;
    }

    @Override
    public String aa() {
        return value809;
    }

    public void b(String value) {
        value351 = value;
    }

    public void b0(String value) {
        value614 = value;
    }

    /**
     * Reads value745, which is written by p5(String).
     */
    @Override
    public String b1() {
        return value745;
    }

    /**
     * Stores into value709, which is read back through R4().
     */
    public void b1(String value) {
        value709 = value;
    }

    @Override
    public String b2() {
        return value316;
    }

    public void b2(String value) {
        value36 = value;
    }

    public void b3(String value) {
        value343 = value;
    }

    @Override
    public String b4() {
        return value438;
    }

    public void b4(String value) {
        value911 = value;
    }

    @Override
    public String b5() {
        return value40;
    }

    public void b5(String value) {
        value443 = value;
    }

    public void b6(String value) {
        value909 = value;
    }

    @Override
    public String b7() {
        return value345;
    }

    public void b7(String value) {
        value750 = value;
    }

    @Override
    public String b8() {
        return value812;
    }

    public void b8(String value) {
        value927 = value;
    }

    @Override
    public String ba() {
        return value817;
    }

    @Override
    public String bb() {
        return value127;
    }

    public void c(String value) {
        value612 = value;
    }

    @Override
    public String c0() {
        return value15;
    }

    public void c0(String value) {
        value946 = value;
    }

    /**
     * Reads value337, which is written by z0(String).
     */
    @Override
    public String c1() {
        return value337;
    }

    /**
     * Stores into value230, which is read back through F9().
     */
    public void c1(String value) {
        value230 = value;
    }

    @Override
    public String c2() {
        return value422;
    }

    public void c2(String value) {
        value947 = value;
    }

    @Override
    public String c3() {
        return value823;
    }

    public void c3(String value) {
        value602 = value;
    }

    public void c4(String value) {
        value831 = value;
    }

    @Override
    public String c5() {
        return value144;
    }

    public void c5(String value) {
        value546 = value;
    }

    @Override
    public String c6() {
        return value235;
    }

    public void c6(String value) {
        value138 = value;
    }

    @Override
    public String c7() {
        return value926;
    }

    public void c7(String value) {
        value413 = value;
    }

    public void c8(String value) {
        value838 = value;
    }

    @Override
    public String c9() {
        return value807;
    }

    @Override
    public String ca() {
        return value331;
    }

    @Override
    public String cb() {
        return value343;
    }

    public void d(String value) {
        value631 = value;
    }

    @Override
    public String d0() {
        return value117;
    }

    public void d0(String value) {
        value236 = value;
    }

    public void d1(String value) {
        value17 = value;
    }

    @Override
    public String d2() {
        return value119;
    }

    public void d2(String value) {
        value540 = value;
    }

    @Override
    public String d3() {
        return value510;
    }

    public void d3(String value) {
        value251 = value;
    }

    @Override
    public String d4() {
        return value522;
    }

    public void d4(String value) {
        value542 = value;
    }

    @Override
    public String d5() {
        return value436;
    }

    public void d5(String value) {
        value123 = value;
    }

    @Override
    public String d6() {
        return value409;
    }

    public void d6(String value) {
        value139 = value;
    }

    /**
     * Reads value616, which is written by C4(String).
     */
    @Override
    public String d7() {
        return value616;
    }

    /**
     * Stores into value201, which is read back through S4().
     */
    public void d7(String value) {
        value201 = value;
    }

    @Override
    public String d8() {
        return value813;
    }

    public void d8(String value) {
        value211 = value;
    }

    @Override
    public String d9() {
        return value402;
    }

    @Override
    public String db() {
        return value22;
    }

    @Override
    public String e() {
        return value647;
    }

    public void e(String value) {
        value2 = value;
    }

    @Override
    public String e0() {
        return value108;
    }

    public void e0(String value) {
        value244 = value;
    }

    /**
     * Reads value636, which is written by n0(String).
     */
    @Override
    public String e1() {
        return value636;
    }

    /**
     * Stores into value18, which is read back through N9().
     */
    public void e1(String value) {
        value18 = value;
    }

    @Override
    public String e2() {
        return value614;
    }

    public void e2(String value) {
        value1002 = value;
    }

    @Override
    public String e3() {
        return value19;
    }

    public void e3(String value) {
        value743 = value;
    }

    public void e4(String value) {
        value925 = value;
    }

    public void e5(String value) {
        value124 = value;
    }

    @Override
    public String e6() {
        return value727;
    }

    public void e6(String value) {
        value645 = value;
    }

    public void e7(String value) {
        value842 = value;
    }

    public void e8(String value) {
        value212 = value;
    }

    @Override
    public String e9() {
        return value442;
    }

    @Override
    public String ea() {
        return value311;
    }

    @Override
    public String eb() {
        return value949;
    }

    public void f(String value) {
        value3 = value;
    }

    public void f0(String value) {
        value622 = value;
    }

    @Override
    public String f1() {
        return value548;
    }

    public void f1(String value) {
        value19 = value;
    }

    @Override
    public String f2() {
        return value501;
    }

    public void f2(String value) {
        value37 = value;
    }

    @Override
    public String f3() {
        return value803;
    }

    public void f3(String value) {
        value226 = value;
    }

    @Override
    public String f4() {
        return value120;
    }

    public void f4(String value) {
        value237 = value;
    }

    public void f5(String value) {
        value125 = value;
    }

    /**
     * Reads value719, which is written by Z3(String).
     */
    @Override
    public String f6() {
        return value719;
    }

    /**
     * Stores into value651, which is read back through j().
     */
    public void f6(String value) {
        value651 = value;
    }

    public void f7(String value) {
        value844 = value;
    }

    @Override
    public String f8() {
        return value151;
    }

    public void f8(String value) {
        value632 = value;
    }

    @Override
    public String fa() {
        return value951;
    }

    @Override
    public String g() {
        return value649;
    }

    public void g(String value) {
        value229 = value;
    }

    public void g0(String value) {
        value810 = value;
    }

    @Override
    public String g1() {
        return value408;
    }

    public void g1(String value) {
        value707 = value;
    }

    @Override
    public String g2() {
        return value851;
    }

    public void g2(String value) {
        value312 = value;
    }

    @Override
    public String g3() {
        return value811;
    }

    public void g3(String value) {
        value50 = value;
    }

    @Override
    public String g4() {
        return value726;
    }

    public void g4(String value) {
        value618 = value;
    }

    /**
     * Reads value3, which is written by f(String).
     */
    @Override
    public String g5() {
        return value3;
    }

    /**
     * Stores into value933, which is read back through i4().
     */
    public void g5(String value) {
        value933 = value;
    }

    @Override
    public String g6() {
        return value104;
    }

    public void g6(String value) {
        value140 = value;
    }

    public void g7(String value) {
        value404 = value;
    }

    @Override
    public String g8() {
        return value403;
    }

    public void g8(String value) {
        value213 = value;
    }

    @Override
    public String g9() {
        return value148;
    }

    @Override
    public String ga() {
        return value420;
    }

    @Override
    public String gb() {
        return value105;
    }

    public void h(String value) {
        value737 = value;
    }

    @Override
    public String h0() {
        return value303;
    }

    public void h0(String value) {
        value408 = value;
    }

    @Override
    public String h1() {
        return value250;
    }

    public void h1(String value) {
        value323 = value;
    }

    public void h2(String value) {
        value541 = value;
    }

    public void h3(String value) {
        value51 = value;
    }

    public void h4(String value) {
        value419 = value;
    }

    /**
     * Reads value315, which is written by P(String).
     */
    @Override
    public String h5() {
        return value315;
    }

    /**
     * Stores into value127, which is read back through bb().
     */
    public void h5(String value) {
        value127 = value;
    }

    @Override
    public String h6() {
        return value232;
    }

    public void h6(String value) {
        value141 = value;
    }

    @Override
    public String h7() {
        return value125;
    }

    public void h7(String value) {
        value531 = value;
    }

    @Override
    public String h8() {
        return value919;
    }

    public void h8(String value) {
        value437 = value;
    }

    @Override
    public String ha() {
        return value16;
    }

    @Override
    public String hb() {
        return value904;
    }

    public void i(String value) {
        value4 = value;
    }

    @Override
    public String i0() {
        return value712;
    }

    public void i0(String value) {
        value747 = value;
    }

    @Override
    public String i1() {
        return value213;
    }

    public void i1(String value) {
        value22 = value;
    }

    @Override
    public String i2() {
        return value843;
    }

    public void i2(String value) {
        value38 = value;
    }

    @Override
    public String i3() {
        return value549;
    }

    public void i3(String value) {
        value52 = value;
    }

    @Override
    public String i4() {
        return value933;
    }

    public void i4(String value) {
        value819 = value;
    }

    /**
     * Reads value913, which is written by X0(String).
     */
    @Override
    public String i5() {
        return value913;
    }

    /**
     * Stores into value128, which is read back through a3().
     */
    public void i5(String value) {
        value128 = value;
    }

    @Override
    public String i6() {
        return value511;
    }

    public void i6(String value) {
        value1003 = value;
    }

    @Override
    public String i7() {
        return value608;
    }

    public void i7(String value) {
        value534 = value;
    }

    @Override
    public String i8() {
        return value845;
    }

    public void i8(String value) {
        value630 = value;
    }

    @Override
    public String ia() {
        return value908;
    }

    @Override
    public String ib() {
        return value2;
    }

    @Override
    public String j() {
        return value651;
    }

    public void j(String value) {
        value950 = value;
    }

    @Override
    public String j0() {
        return value10;
    }

    public void j0(String value) {
        value401 = value;
    }

    @Override
    public String j1() {
        return value910;
    }

    public void j1(String value) {
        value23 = value;
    }

    @Override
    public String j2() {
        return value623;
    }

    public void j2(String value) {
        value638 = value;
    }

    public void j3(String value) {
        value513 = value;
    }

    public void j4(String value) {
        value420 = value;
    }

    @Override
    public String j5() {
        return value412;
    }

    public void j5(String value) {
        value311 = value;
    }

    /**
     * Reads value221, which is written by S8(String).
     */
    @Override
    public String j6() {
        return value221;
    }

    /**
     * Stores into value515, which is read back through Z8().
     */
    public void j6(String value) {
        value515 = value;
    }

    @Override
    public String j7() {
        return value440;
    }

    public void j7(String value) {
        value533 = value;
    }

    @Override
    public String j8() {
        return value529;
    }

    public void j8(String value) {
        value214 = value;
    }

    @Override
    public String j9() {
        return value334;
    }

    @Override
    public String ja() {
        return value427;
    }

    @Override
    public String jb() {
        return value437;
    }

    @Override
    public String k() {
        return value645;
    }

    public void k(String value) {
        value716 = value;
    }

    @Override
    public String k0() {
        return value839;
    }

    public void k0(String value) {
        value9 = value;
    }

    public void k1(String value) {
        value701 = value;
    }

    @Override
    public String k2() {
        return value525;
    }

    public void k2(String value) {
        value646 = value;
    }

    @Override
    public String k3() {
        return value29;
    }

    public void k3(String value) {
        value101 = value;
    }

    @Override
    public String k4() {
        return value846;
    }

    public void k4(String value) {
        value243 = value;
    }

    @Override
    public String k5() {
        return value907;
    }

    public void k5(String value) {
        value309 = value;
    }

    /**
     * Reads value832, which is written by F0(String).
     */
    @Override
    public String k6() {
        return value832;
    }

    /**
     * Stores into value516, which is read back through t2().
     */
    public void k6(String value) {
        value516 = value;
    }

    @Override
    public String k7() {
        return value47;
    }

    public void k7(String value) {
        value529 = value;
    }

    @Override
    public String k8() {
        return value314;
    }

    public void k8(String value) {
        value803 = value;
    }

    @Override
    public String k9() {
        return value944;
    }

    @Override
    public String ka() {
        return value238;
    }

    @Override
    public String kb() {
        return value916;
    }

    @Override
    public String l() {
        return value650;
    }

    public void l(String value) {
        value539 = value;
    }

    @Override
    public String l0() {
        return value335;
    }

    public void l0(String value) {
        value835 = value;
    }

    @Override
    public String l1() {
        return value441;
    }

    public void l1(String value) {
        value327 = value;
    }

    public void l2(String value) {
        value822 = value;
    }

    /**
     * Reads value730, which is written by Q2(String).
     */
    @Override
    public String l3() {
        return value730;
    }

    /**
     * Stores into value634, which is read back through lb().
     */
    public void l3(String value) {
        value634 = value;
    }

    @Override
    public String l4() {
        return value930;
    }

    public void l4(String value) {
        value434 = value;
    }

    @Override
    public String l5() {
        return value602;
    }

    public void l5(String value) {
        value537 = value;
    }

    @Override
    public String l6() {
        return value237;
    }

    public void l6(String value) {
        value249 = value;
    }

    @Override
    public String l7() {
        return value717;
    }

    public void l7(String value) {
        value936 = value;
    }

    public void l8(String value) {
        value742 = value;
    }

    @Override
    public String l9() {
        return value447;
    }

    @Override
    public String lb() {
        return value634;
    }

    @Override
    public String m() {
        return value13;
    }

    public void m(String value) {
        value519 = value;
    }

    @Override
    public String m0() {
        return value739;
    }

    public void m0(String value) {
        value633 = value;
    }

    @Override
    public String m1() {
        return value445;
    }

    public void m1(String value) {
        value24 = value;
    }

    public void m2(String value) {
        value318 = value;
    }

    @Override
    public String m3() {
        return value424;
    }

    public void m3(String value) {
        value102 = value;
    }

    public void m4(String value) {
        value817 = value;
    }

    @Override
    public String m5() {
        return value429;
    }

    public void m5(String value) {
        value536 = value;
    }

    @Override
    public String m6() {
        return value246;
    }

    public void m6(String value) {
        value506 = value;
    }

    /**
     * Reads value536, which is written by m5(String).
     */
    @Override
    public String m7() {
        return value536;
    }

    /**
     * Stores into value524, which is read back through pa().
     */
    public void m7(String value) {
        value524 = value;
    }

    @Override
    public String m8() {
        return value552;
    }

    public void m8(String value) {
        value215 = value;
    }

    @Override
    public String m9() {
        return value48;
    }

    @Override
    public String ma() {
        return value49;
    }

    @Override
    public String mb() {
        return value136;
    }

    @Override
    public String n() {
        return value648;
    }

    public void n(String value) {
        value5 = value;
    }

    @Override
    public String n0() {
        return value932;
    }

    public void n0(String value) {
        value636 = value;
    }

    @Override
    public String n1() {
        return value824;
    }

    public void n1(String value) {
        value25 = value;
    }

    @Override
    public String n2() {
        return value530;
    }

    public void n2(String value) {
        value305 = value;
    }

    public void n3(String value) {
        value103 = value;
    }

    @Override
    public String n4() {
        return value219;
    }

    public void n4(String value) {
        value346 = value;
    }

    /**
     * Reads value23, which is written by j1(String).
     */
    @Override
    public String n5() {
        return value23;
    }

    /**
     * Stores into value129, which is read back through S().
     */
    public void n5(String value) {
        value129 = value;
    }

    @Override
    public String n6() {
        return value8;
    }

    public void n6(String value) {
        value509 = value;
    }

    public void n7(String value) {
        value235 = value;
    }

    @Override
    public String n8() {
        return value321;
    }

    public void n8(String value) {
        value549 = value;
    }

    @Override
    public String na() {
        return value1002;
    }

    @Override
    public String nb() {
        return value715;
    }

    public void o(String value) {
        value6 = value;
    }

    @Override
    public String o0() {
        return value911;
    }

    public void o0(String value) {
        value10 = value;
    }

    public void o1(String value) {
        value26 = value;
    }

    /**
     * Reads value336, which is written by v3(String).
     */
    @Override
    public String o2() {
        return value336;
    }

    /**
     * Stores into value306, which x4() reads. x4(String) in turn writes value332.
     */
    public void o2(String value) {
        value306 = value;
    }

    @Override
    public String o3() {
        return value349;
    }

    public void o3(String value) {
        value637 = value;
    }

    @Override
    public String o4() {
        return value852;
    }

    public void o4(String value) {
        value242 = value;
    }

    @Override
    public String o5() {
        return value317;
    }

    public void o5(String value) {
        value535 = value;
    }

    @Override
    public String o6() {
        return value227;
    }

    public void o6(String value) {
        value507 = value;
    }

    @Override
    public String o7() {
        return value401;
    }

    public void o7(String value) {
        value841 = value;
    }

    public void o8(String value) {
        value839 = value;
    }

    @Override
    public String o9() {
        return value738;
    }

    @Override
    public String oa() {
        return value722;
    }

    @Override
    public String ob() {
        return value830;
    }

    /**
     * Reads value6, which o(String) writes.
     */
    @Override
    public String p() {
        return value6;
    }

    /**
     * Stores into value7, which is read back through pb().
     */
    public void p(String value) {
        value7 = value;
    }

    @Override
    public String p0() {
        return value744;
    }

    public void p0(String value) {
        value11 = value;
    }

    @Override
    public String p1() {
        return value735;
    }

    public void p1(String value) {
        value27 = value;
    }

    public void p2(String value) {
        value303 = value;
    }

    @Override
    public String p3() {
        return value545;
    }

    public void p3(String value) {
        value342 = value;
    }

    @Override
    public String p4() {
        return value850;
    }

    public void p4(String value) {
        value435 = value;
    }

    @Override
    public String p5() {
        return value431;
    }

    public void p5(String value) {
        value745 = value;
    }

    @Override
    public String p6() {
        return value702;
    }

    public void p6(String value) {
        value508 = value;
    }

    @Override
    public String p7() {
        return value941;
    }

    public void p7(String value) {
        value843 = value;
    }

    @Override
    public String p8() {
        return value704;
    }

    public void p8(String value) {
        value626 = value;
    }

    @Override
    public String pa() {
        return value524;
    }

    @Override
    public String pb() {
        return value7;
    }

    @Override
    public String q() {
        return value643;
    }

    public void q(String value) {
        value850 = value;
    }

    public void q0(String value) {
        value308 = value;
    }

    @Override
    public String q1() {
        return value111;
    }

    public void q1(String value) {
        value544 = value;
    }

    /**
     * Reads value942, which is written by x1(String).
     */
    @Override
    public String q2() {
        return value942;
    }

    /**
     * Stores into value304, which is read back through Z6().
     */
    public void q2(String value) {
        value304 = value;
    }

    @Override
    public String q3() {
        return value934;
    }

    public void q3(String value) {
        value721 = value;
    }

    @Override
    public String q4() {
        return value405;
    }

    public void q4(String value) {
        value247 = value;
    }

    @Override
    public String q5() {
        return value244;
    }

    public void q5(String value) {
        value746 = value;
    }

    public void q6(String value) {
        value941 = value;
    }

    @Override
    public String q7() {
        return value50;
    }

    public void q7(String value) {
        value339 = value;
    }

    public void q8(String value) {
        value907 = value;
    }

    @Override
    public String qa() {
        return value36;
    }

    @Override
    public String qb() {
        return value133;
    }

    @Override
    public String r() {
        return value644;
    }

    public void r(String value) {
        value624 = value;
    }

    public void r0(String value) {
        value830 = value;
    }

    @Override
    public String r1() {
        return value215;
    }

    public void r1(String value) {
        value421 = value;
    }

    @Override
    public String r2() {
        return value736;
    }

    public void r2(String value) {
        value623 = value;
    }

    @Override
    public String r3() {
        return value37;
    }

    public void r3(String value) {
        value641 = value;
    }

    @Override
    public String r4() {
        return value613;
    }

    public void r4(String value) {
        value635 = value;
    }

    @Override
    public String r5() {
        return value417;
    }

    public void r5(String value) {
        value924 = value;
    }

    @Override
    public String r6() {
        return value228;
    }

    public void r6(String value) {
        value939 = value;
    }

    @Override
    public String r7() {
        return value931;
    }

    public void r7(String value) {
        value845 = value;
    }

    /**
     * Reads value741, which is written by v6(String).
     */
    @Override
    public String r8() {
        return value741;
    }

    /**
     * Stores into value935, which is read back through D8().
     */
    public void r8(String value) {
        value935 = value;
    }

    @Override
    public String r9() {
        return value341;
    }

    @Override
    public String ra() {
        return value207;
    }

    @Override
    public String rb() {
        return value27;
    }

    @Override
    public String s() {
        return value641;
    }

    public void s(String value) {
        value852 = value;
    }

    @Override
    public String s0() {
        return value145;
    }

    public void s0(String value) {
        value617 = value;
    }

    @Override
    public String s1() {
        return value619;
    }

    public void s1(String value) {
        value748 = value;
    }

    public void s2(String value) {
        value302 = value;
    }

    @Override
    public String s3() {
        return value801;
    }

    public void s3(String value) {
        value652 = value;
    }

    public void s4(String value) {
        value937 = value;
    }

    /**
     * Reads value532, which is written by Y1(String).
     */
    @Override
    public String s5() {
        return value532;
    }

    /**
     * Stores into value908, which is read back through ia().
     */
    public void s5(String value) {
        value908 = value;
    }

    @Override
    public String s6() {
        return value533;
    }

    public void s6(String value) {
        value931 = value;
    }

    public void s7(String value) {
        value847 = value;
    }

    public void s8(String value) {
        value705 = value;
    }

    @Override
    public String s9() {
        return value44;
    }

    @Override
    public String sa() {
        return value212;
    }

    @Override
    public String sb() {
        return value927;
    }

    @Override
    public String t() {
        return value642;
    }

    public void t(String value) {
        value818 = value;
    }

    @Override
    public String t0() {
        return value547;
    }

    public void t0(String value) {
        value807 = value;
    }

    /**
     * Getter and setter t1 share value338, so a value written through t1(String) comes back from
     * t1().
     */
    @Override
    public String t1() {
        return value338;
    }

    public void t1(String value) {
        value338 = value;
    }

    @Override
    public String t2() {
        return value516;
    }

    public void t2(String value) {
        value319 = value;
    }

    @Override
    public String t3() {
        return value14;
    }

    public void t3(String value) {
        value104 = value;
    }

    @Override
    public String t4() {
        return value231;
    }

    public void t4(String value) {
        value238 = value;
    }

    public void t5(String value) {
        value130 = value;
    }

    @Override
    public String t6() {
        return value718;
    }

    public void t6(String value) {
        value929 = value;
    }

    @Override
    public String t7() {
        return value149;
    }

    public void t7(String value) {
        value621 = value;
    }

    /**
     * Reads value733, which is written by S2(String).
     */
    @Override
    public String t8() {
        return value733;
    }

    /**
     * Stores into value949, which is read back through eb().
     */
    public void t8(String value) {
        value949 = value;
    }

    @Override
    public String t9() {
        return value611;
    }

    @Override
    public String ta() {
        return value827;
    }

    public void u(String value) {
        value8 = value;
    }

    public void u0(String value) {
        value422 = value;
    }

    @Override
    public String u1() {
        return value838;
    }

    public void u1(String value) {
        value449 = value;
    }

    /**
     * Reads value546, which is written by c5(String).
     */
    @Override
    public String u2() {
        return value546;
    }

    /**
     * Stores into value39, which is read back through z().
     */
    public void u2(String value) {
        value39 = value;
    }

    @Override
    public String u3() {
        return value103;
    }

    public void u3(String value) {
        value326 = value;
    }

    @Override
    public String u4() {
        return value432;
    }

    public void u4(String value) {
        value820 = value;
    }

    public void u5(String value) {
        value403 = value;
    }

    @Override
    public String u6() {
        return value629;
    }

    public void u6(String value) {
        value921 = value;
    }

    @Override
    public String u7() {
        return value344;
    }

    public void u7(String value) {
        value840 = value;
    }

    @Override
    public String u8() {
        return value752;
    }

    public void u8(String value) {
        value922 = value;
    }

    @Override
    public String u9() {
        return value540;
    }

    @Override
    public String ua() {
        return value551;
    }

    @Override
    public String v() {
        return value639;
    }

    public void v(String value) {
        value448 = value;
    }

    public void v0(String value) {
        value348 = value;
    }

    @Override
    public String v1() {
        return value622;
    }

    public void v1(String value) {
        value915 = value;
    }

    @Override
    public String v2() {
        return value518;
    }

    public void v2(String value) {
        value846 = value;
    }

    @Override
    public String v3() {
        return value631;
    }

    public void v3(String value) {
        value336 = value;
    }

    @Override
    public String v4() {
        return value110;
    }

    public void v4(String value) {
        value440 = value;
    }

    /**
     * Reads value816, which is written by G(String).
     */
    @Override
    public String v5() {
        return value816;
    }

    /**
     * Stores into value619, which is read back through s1().
     */
    public void v5(String value) {
        value619 = value;
    }

    @Override
    public String v6() {
        return value107;
    }

    public void v6(String value) {
        value741 = value;
    }

    @Override
    public String v7() {
        return value25;
    }

    public void v7(String value) {
        value202 = value;
    }

    @Override
    public String v8() {
        return value17;
    }

    public void v8(String value) {
        value712 = value;
    }

    @Override
    public String va() {
        return value844;
    }

    @Override
    public String w() {
        return value209;
    }

    public void w(String value) {
        value917 = value;
    }

    /**
     * Like t1, w0 keeps both forms on one column, value609.
     */
    @Override
    public String w0() {
        return value609;
    }

    public void w0(String value) {
        value609 = value;
    }

    @Override
    public String w1() {
        return value332;
    }

    public void w1(String value) {
        value914 = value;
    }

    @Override
    public String w2() {
        return value426;
    }

    public void w2(String value) {
        value40 = value;
    }

    @Override
    public String w3() {
        return value134;
    }

    public void w3(String value) {
        value335 = value;
    }

    @Override
    public String w4() {
        return value245;
    }

    public void w4(String value) {
        value547 = value;
    }

    public void w5(String value) {
        value411 = value;
    }

    @Override
    public String w6() {
        return value946;
    }

    public void w6(String value) {
        value740 = value;
    }

    /**
     * Reads value320, which is written by Q8(String).
     */
    @Override
    public String w7() {
        return value320;
    }

    /**
     * Stores into value611, which is read back through t9().
     */
    public void w7(String value) {
        value611 = value;
    }

    public void w8(String value) {
        value512 = value;
    }

    @Override
    public String w9() {
        return value945;
    }

    @Override
    public String wa() {
        return value815;
    }

    @Override
    public String x() {
        return value632;
    }

    public void x(String value) {
        value916 = value;
    }

    @Override
    public String x0() {
        return value703;
    }

    public void x0(String value) {
        value431 = value;
    }

    @Override
    public String x1() {
        return value43;
    }

    public void x1(String value) {
        value942 = value;
    }

    public void x2(String value) {
        value41 = value;
    }

    @Override
    public String x3() {
        return value26;
    }

    public void x3(String value) {
        value951 = value;
    }

    /**
     * Reads value306, which o2(String) writes.
     */
    @Override
    public String x4() {
        return value306;
    }

    /**
     * Stores into value332, which is read back through w1().
     */
    public void x4(String value) {
        value332 = value;
    }

    @Override
    public String x5() {
        return value747;
    }

    public void x5(String value) {
        value823 = value;
    }

    @Override
    public String x6() {
        return value607;
    }

    public void x6(String value) {
        value314 = value;
    }

    @Override
    public String x7() {
        return value948;
    }

    public void x7(String value) {
        value203 = value;
    }

    @Override
    public String x8() {
        return value141;
    }

    public void x8(String value) {
        value527 = value;
    }

    @Override
    public String x9() {
        return value5;
    }

    @Override
    public String y() {
        return value1001;
    }

    public void y(String value) {
        value441 = value;
    }

    @Override
    public String y0() {
        return value326;
    }

    public void y0(String value) {
        value442 = value;
    }

    @Override
    public String y1() {
        return value828;
    }

    public void y1(String value) {
        value28 = value;
    }

    @Override
    public String y2() {
        return value637;
    }

    public void y2(String value) {
        value42 = value;
    }

    @Override
    public String y3() {
        return value818;
    }

    public void y3(String value) {
        value105 = value;
    }

    @Override
    public String y4() {
        return value728;
    }

    public void y4(String value) {
        value112 = value;
    }

    public void y5(String value) {
        value414 = value;
    }

    /**
     * Reads value740, which is written by w6(String).
     */
    @Override
    public String y6() {
        return value740;
    }

    /**
     * Stores into value503, which is read back through G5().
     */
    public void y6(String value) {
        value503 = value;
    }

    @Override
    public String y7() {
        return value835;
    }

    public void y7(String value) {
        value706 = value;
    }

    @Override
    public String y8() {
        return value821;
    }

    public void y8(String value) {
        value450 = value;
    }

    @Override
    public String y9() {
        return value352;
    }

    @Override
    public String ya() {
        return value906;
    }

    @Override
    public String z() {
        return value39;
    }

    public void z(String value) {
        value501 = value;
    }

    @Override
    public String z0() {
        return value841;
    }

    public void z0(String value) {
        value337 = value;
    }

    /**
     * Reads value224, which z2(String) writes, not z1(String).
     */
    @Override
    public String z1() {
        return value224;
    }

    /**
     * Stores into value29, which is read back through k3().
     */
    public void z1(String value) {
        value29 = value;
    }

    /**
     * Reads value35, which is written by X1(String).
     */
    @Override
    public String z2() {
        return value35;
    }

    /**
     * Stores into value224, which z1() reads. z1 and z2 are cross-linked.
     */
    public void z2(String value) {
        value224 = value;
    }

    @Override
    public String z3() {
        return value114;
    }

    public void z3(String value) {
        value708 = value;
    }

    @Override
    public String z4() {
        return value504;
    }

    public void z4(String value) {
        value232 = value;
    }

    @Override
    public String z5() {
        return value226;
    }

    public void z5(String value) {
        value344 = value;
    }

    @Override
    public String z6() {
        return value743;
    }

    public void z6(String value) {
        value514 = value;
    }

    @Override
    public String z7() {
        return value720;
    }

    public void z7(String value) {
        value231 = value;
    }

    public void z8(String value) {
        value417 = value;
    }

    @Override
    public String z9() {
        return value628;
    }

    @Override
    public String za() {
        return value847;
    }

    /**
     * Label getters the screens call. Login stores each key of the login answer's language
     * object (LocalizedStrings) into one column through setValueN; every getter below reads the
     * column of the key its name means (shown at the end of the line), so screens that use two
     * names for one label read the same column. A key the server did not send stays null.
     */
    public String getOfficeLocationLabel() { return getValue2(); } // office_location
    public String getAccountSettingLabel() { return getValue6(); } // account_setting
    public String getJob() { return getValue10(); } // job
    public String getJobLabel() { return getValue10(); } // job
    public String getWarningLabel() { return getValue11(); } // warning
    public String getShareLabel() { return getValue12(); } // share
    public String getTaxStatus() { return getValue13(); } // tax_status
    public String getLangFinalizationBy() { return getValue28(); } // finalization_by
    public String getReviewDateLabel() { return getValue32(); } // review_date
    public String getCompanySettingLabel() { return getValue33(); } // company_setting
    public String getCompanySettingsLabel() { return getValue33(); } // company_setting
    public String Ad() { return getValue34(); } // degree
    public String getLangDegree() { return getValue34(); } // degree
    public String getInboxLabel() { return getValue35(); } // inbox
    public String getInboxTitle() { return getValue35(); } // inbox
    public String getBankAccount() { return getValue36(); } // bank_account
    public String getLangFinalizationType() { return getValue37(); } // finalization_type
    public String getPersonalInfoLabel() { return getValue38(); } // personal_info
    public String getSoftwareInfoLabel() { return getValue39(); } // software_information
    public String getLangInstitution() { return getValue41(); } // institution
    public String kf() { return getValue41(); } // institution
    public String getSentLabel() { return getValue51(); } // sent
    public String getSentTitle() { return getValue51(); } // sent
    public String getGrade() { return getValue52(); } // grade
    public String getMandatoryLabel() { return getValue109(); } // mandatory_hour
    public String getPersonalInformation() { return getValue116(); } // personal_information
    public String getPersonalInformationTitle() { return getValue116(); } // personal_information
    public String gh() { return getValue116(); } // personal_information
    public String getLogoutLabel() { return getValue117(); } // log_out
    public String getLangLocation() { return getValue120(); } // location
    public String getLocationLabel() { return getValue120(); } // location
    public String getFormLeaveLabel() { return getValue127(); } // form_leave
    public String getDraftLabel() { return getValue129(); } // draft
    public String getDraftTitle() { return getValue129(); } // draft
    public String getLevel() { return getValue131(); } // level
    public String getTrainingHourLabel() { return getValue132(); } // training_hour
    public String Fd() { return getValue135(); } // department
    public String getDepartment() { return getValue135(); } // department
    public String getDepartmentLabel() { return getValue135(); } // department
    public String getDepartmentText() { return getValue135(); } // department
    public String getLabelDepartment() { return getValue135(); } // department
    public String getLangDepartment() { return getValue135(); } // department
    public String getLangPeriod() { return getValue138(); } // period
    public String getPeriod() { return getValue138(); } // period
    public String getPeriodLabel() { return getValue138(); } // period
    public String getPeriodText() { return getValue138(); } // period
    public String getPph21PeriodLabel() { return getValue138(); } // period
    public String getApprovalLeaveLabel() { return getValue141(); } // approval_leave
    public String getApprovalLeaveText() { return getValue141(); } // approval_leave
    public String getApprovalLeaveTitle() { return getValue141(); } // approval_leave
    public String getSettingName() { return getValue146(); } // setting
    public String getBirth() { return getValue147(); } // birth
    public String getMyProfile() { return getValue148(); } // my_profile
    public String getCompanyLabel() { return getValue204(); } // company
    public String getLangCompany() { return getValue204(); } // company
    public String getLangLeaveBalance() { return getValue206(); } // leave_balance
    public String getLeaveBalanceLabel() { return getValue206(); } // leave_balance
    public String getLeaveBalanceText() { return getValue206(); } // leave_balance
    public String getLocationName() { return getValue210(); } // set_location
    public String getHandphoneNumber() { return getValue213(); } // handphone_number
    public String getPhoneLabel() { return getValue215(); } // phone_number
    public String getPhoneNumber() { return getValue215(); } // phone_number
    public String hh() { return getValue215(); } // phone_number
    public String getShift() { return getValue219(); } // shift
    public String getShiftLabel() { return getValue219(); } // shift
    public String getIdCardTypeLabel() { return getValue221(); } // id_card_type
    public String getLangLeaveTypeName() { return getValue224(); } // leave_type_name
    public String getLeaveTypeName() { return getValue224(); } // leave_type_name
    public String getLeaveTypeNameLabel() { return getValue224(); } // leave_type_name
    public String getLeaveTypeNameText() { return getValue224(); } // leave_type_name
    public String getOfficeName() { return getValue225(); } // office_name
    public String getOfficeNameLabel() { return getValue225(); } // office_name
    public String getEmailAddress() { return getValue226(); } // email_address
    public String getDisableLabel() { return getValue227(); } // disable
    public String Vd() { return getValue228(); } // edit
    public String getEdit() { return getValue228(); } // edit
    public String getEditButton() { return getValue228(); } // edit
    public String getEditButtonLabel() { return getValue228(); } // edit
    public String getEditLabel() { return getValue228(); } // edit
    public String getLangEdit() { return getValue228(); } // edit
    public String getTitlePrefix() { return getValue228(); } // edit
    public String getAttendance() { return getValue229(); } // attendance
    public String getAttendanceLabel() { return getValue229(); } // attendance
    public String getAttendanceTitle() { return getValue229(); } // attendance
    public String getIdCardNoLabel() { return getValue230(); } // id_card_no
    public String getApprovalLabel() { return getValue231(); } // approval
    public String getApprovalName() { return getValue231(); } // approval
    public String getApprovalTitle() { return getValue231(); } // approval
    public String getOfficeCode() { return getValue232(); } // office_code
    public String getOfficeCodeLabel() { return getValue232(); } // office_code
    public String eh() { return getValue233(); } // personal_email
    public String getPersonalEmail() { return getValue233(); } // personal_email
    public String getMarkAllText() { return getValue234(); } // mark_all_read
    public String getEducation() { return getValue235(); } // education
    public String getEducationLabel() { return getValue235(); } // education
    public String getEducationTitle() { return getValue235(); } // education
    public String getLangLeave() { return getValue236(); } // leave
    public String getLeave() { return getValue236(); } // leave
    public String getLeaveLabel() { return getValue236(); } // leave
    public String getChangeLanguageLabel() { return getValue237(); } // change_language
    public String Vf() { return getValue238(); } // loan_type
    public String getLoanType() { return getValue238(); } // loan_type
    public String getLoanTypeLabel() { return getValue238(); } // loan_type
    public String Qc() { return getValue239(); } // citizen
    public String getCitizen() { return getValue239(); } // citizen
    public String getReadAllMessage() { return getValue240(); } // read_all_notification
    public String getWeldaVioRequest() { return getValue241(); } // shift_switch_request
    public String getUpdateStatusReceiverText() { return getValue242(); } // update_status_receiver
    public String getEmailLabel() { return getValue243(); } // email
    public String getLangPosition() { return getValue244(); } // position
    public String getPosition() { return getValue244(); } // position
    public String getPositionLabel() { return getValue244(); } // position
    public String getLoan() { return getValue245(); } // loan
    public String getLoanName() { return getValue245(); } // loan
    public String getInterest() { return getValue246(); } // interest
    public String getInterestLabel() { return getValue246(); } // interest
    public String getMaxAbsenceDistance() { return getValue247(); } // max_absence_distance
    public String getMaxAbsenceDistanceLabel() { return getValue247(); } // max_absence_distance
    public String Ye() { return getValue248(); } // hobby
    public String getHobby() { return getValue248(); } // hobby
    public String getReadAllText() { return getValue249(); } // read_all
    public String getLabelShiftDate() { return getValue250(); } // shift_date
    public String getShiftDate() { return getValue250(); } // shift_date
    public String getShiftDateLabel() { return getValue250(); } // shift_date
    public String getShiftNameLabel() { return getValue251(); } // shift_name
    public String getStartPeriod() { return getValue252(); } // start_period
    public String getStartPeriodLabel() { return getValue252(); } // start_period
    public String zi() { return getValue252(); } // start_period
    public String getEditOfficeLabel() { return getValue301(); } // edit_office
    public String getState() { return getValue302(); } // state
    public String getStateLabel() { return getValue302(); } // state
    public String getTodoLabel() { return getValue303(); } // todo
    public String getSelectShiftNumber() { return getValue304(); } // select_shift_number
    public String getCycleLabel() { return getValue305(); } // cycle
    public String getLangCycle() { return getValue305(); } // cycle
    public String getPayroll() { return getValue306(); } // payroll
    public String getPayrollLabel() { return getValue306(); } // payroll
    public String getClockInOutTitle() { return getValue307(); } // clock_in_out
    public String Wi() { return getValue308(); } // tenor
    public String getTenor() { return getValue308(); } // tenor
    public String getTenorLabel() { return getValue308(); } // tenor
    public String getAddOfficeLabel() { return getValue309(); } // add_office
    public String getDistrict() { return getValue310(); } // district
    public String getDistrictLabel() { return getValue310(); } // district
    public String getFormSubmission() { return getValue311(); } // form_submission
    public String getFormSubmissionLabel() { return getValue311(); } // form_submission
    public String getFormSubmissionTitle() { return getValue311(); } // form_submission
    public String getLangFormSubmission() { return getValue311(); } // form_submission
    public String getSubjectPage() { return getValue311(); } // form_submission
    public String getLabelShiftDateSwitch() { return getValue312(); } // shift_date_switch
    public String getShiftDateSwitch() { return getValue312(); } // shift_date_switch
    public String getShiftDateSwitchLabel() { return getValue312(); } // shift_date_switch
    public String getLangReviewer() { return getValue313(); } // reviewer
    public String getReviewerLabel() { return getValue313(); } // reviewer
    public String getEndDate() { return getValue314(); } // end_date
    public String getEndDateLabel() { return getValue314(); } // end_date
    public String getEndDateText() { return getValue314(); } // end_date
    public String getLabelEndDate() { return getValue314(); } // end_date
    public String getLangEndDate() { return getValue314(); } // end_date
    public String getProfileLabel() { return getValue315(); } // profile
    public String getInventory() { return getValue316(); } // inventory
    public String getInventoryLabel() { return getValue316(); } // inventory
    public String Kb() { return getValue317(); } // amount
    public String getAmount() { return getValue317(); } // amount
    public String getAmountLabel() { return getValue317(); } // amount
    public String getElearning() { return getValue318(); } // elearning
    public String getElearningLabel() { return getValue318(); } // elearning
    public String getSubDistrict() { return getValue319(); } // sub_district
    public String getSubDistrictLabel() { return getValue319(); } // sub_district
    public String getSelectWeldaVioNumber() { return getValue320(); } // select_shift_switch_number
    public String getLangScore() { return getValue322(); } // score
    public String getScoreLabel() { return getValue322(); } // score
    public String getLeaveRemaining() { return getValue323(); } // leave_remaining
    public String getLeaveRemainingLabel() { return getValue323(); } // leave_remaining
    public String getHistory() { return getValue324(); } // history
    public String getHistoryLabel() { return getValue324(); } // history
    public String getHistoryName() { return getValue324(); } // history
    public String getHistoryTitle() { return getValue324(); } // history
    public String getLearnLabel() { return getValue325(); } // learn
    public String getPostalCode() { return getValue326(); } // postal_code
    public String getPostalCodeLabel() { return getValue326(); } // postal_code
    public String getOfficeNameInLabel() { return getValue327(); } // office_name_in
    public String getLabelShiftNumber() { return getValue328(); } // shift_number
    public String getShiftNumberLabel() { return getValue328(); } // shift_number
    public String getLangReviewStatus() { return getValue329(); } // review_status
    public String getReviewStatusLabel() { return getValue329(); } // review_status
    public String getLeaveAndLeaveOfAbsence() { return getValue330(); } // leave_and_leave_of_absence
    public String getFormOvertimeLetterTitle() { return getValue331(); } // form_overtime_letter
    public String getEmployeeAddress() { return getValue332(); } // employee_address
    public String getOfficeNameOutLabel() { return getValue333(); } // office_name_out
    public String getEmployeeSwitchLabel() { return getValue334(); } // employee_switch
    public String getLabelEmployeeSwitch() { return getValue334(); } // employee_switch
    public String getAssessmentStatusLabel() { return getValue335(); } // assessment_status
    public String getLangAssessmentStatus() { return getValue335(); } // assessment_status
    public String getAttendanceAndOvertime() { return getValue336(); } // attendance_and_overtime
    public String getOvertimeLetterLabel() { return getValue337(); } // overtime_letter
    public String getOvertimeLetterTitle() { return getValue337(); } // overtime_letter
    public String getClaimType() { return getValue338(); } // claim_type
    public String getClaimTypeLabel() { return getValue338(); } // claim_type
    public String getCourseSessionLabel() { return getValue339(); } // course_session
    public String getStateHome() { return getValue340(); } // state_home
    public String getStateHomeLabel() { return getValue340(); } // state_home
    public String getAttendanceDescriptionLabel() { return getValue341(); } // attendance_description
    public String getLabelAttendanceDescription() { return getValue341(); } // attendance_description
    public String uc() { return getValue341(); } // attendance_description
    public String getLabelShiftNumberSwitch() { return getValue342(); } // shift_number_switch
    public String getShiftNumberSwitchLabel() { return getValue342(); } // shift_number_switch
    public String getEditAccountTitle() { return getValue343(); } // edit_account
    public String getJoinDate() { return getValue344(); } // join_date
    public String getJoinDateLabel() { return getValue344(); } // join_date
    public String getFormLeaveOfAbsenceTitle() { return getValue345(); } // form_leave_of_absence
    public String getClaimDate() { return getValue346(); } // claim_date
    public String getClaimDateLabel() { return getValue346(); } // claim_date
    public String getCityHome() { return getValue347(); } // city_home
    public String getCityHomeLabel() { return getValue347(); } // city_home
    public String getCurrentApproverLabel() { return getValue348(); } // current_approver_name
    public String getCurrentApproverName() { return getValue348(); } // current_approver_name
    public String getCurrentApproverNameLabel() { return getValue348(); } // current_approver_name
    public String getLabelCurrentApprover() { return getValue348(); } // current_approver_name
    public String getLangCurrentApproverName() { return getValue348(); } // current_approver_name
    public String getApprovalWeldaVioLabel() { return getValue349(); } // approval_shift_switch
    public String getFamilyInformationTitle() { return getValue350(); } // family_information
    public String Mh() { return getValue351(); } // religion
    public String getReligion() { return getValue351(); } // religion
    public String getReligionLabel() { return getValue351(); } // religion
    public String getInstallment() { return getValue352(); } // installment
    public String getInstallmentLabel() { return getValue352(); } // installment
    public String jf() { return getValue352(); } // installment
    public String getLeaveOfAbsenceTitle() { return getValue401(); } // leave_of_absence
    public String getClaimPhotoLabel() { return getValue402(); } // claim_photo
    public String getDistrictHome() { return getValue403(); } // district_home
    public String getDistrictHomeLabel() { return getValue403(); } // district_home
    public String getApprovalAdjustmentParameter() { return getValue404(); } // approval_adjustment_parameter
    public String getApprovalAdjustmentParameterText() { return getValue404(); } // approval_adjustment_parameter
    public String getTrainingInformationTitle() { return getValue405(); } // training_information
    public String getResignDateLabel() { return getValue406(); } // resign_date
    public String getLeftLoanLabel() { return getValue407(); } // left_loan
    public String getFormBusinessTripTitle() { return getValue408(); } // form_business_trip
    public String getClaimPhotoAttachmentLabel() { return getValue409(); } // claim_photo_attach
    public String Nh() { return getValue410(); } // remaining_debt
    public String getRemainingDebt() { return getValue410(); } // remaining_debt
    public String getSubDistrictHome() { return getValue411(); } // sub_district_home
    public String getSubDistrictHomeLabel() { return getValue411(); } // sub_district_home
    public String getAdjustmentCode() { return getValue412(); } // adjustment_code
    public String getAdjustmentCodeText() { return getValue412(); } // adjustment_code
    public String getAddButtonLabel() { return getValue413(); } // add_another
    public String getAddLabel() { return getValue413(); } // add_another
    public String yb() { return getValue413(); } // add_another
    public String getLangSave() { return getValue414(); } // save
    public String getSaveLabel() { return getValue414(); } // save
    public String getLangMutation() { return getValue415(); } // mutation
    public String getMutationLabel() { return getValue415(); } // mutation
    public String getBusinessTripHistoryTitle() { return getValue416(); } // business_trip_history
    public String getLblPayrollPeriod() { return getValue417(); } // payroll_period
    public String getPayrollPeriod() { return getValue417(); } // payroll_period
    public String getPayrollPeriodLabel() { return getValue417(); } // payroll_period
    public String Wf() { return getValue418(); } // loan_view_detail
    public String getLoanViewDetail() { return getValue418(); } // loan_view_detail
    public String getPostalCodeHome() { return getValue419(); } // postal_code_home
    public String getPostalCodeHomeLabel() { return getValue419(); } // postal_code_home
    public String getPayrollParameter() { return getValue420(); } // payroll_parameter
    public String getPayrollParameterText() { return getValue420(); } // payroll_parameter
    public String getIdentityCardLabel() { return getValue421(); } // identity_card
    public String getLangPromotion() { return getValue422(); } // promotion
    public String getPromotionLabel() { return getValue422(); } // promotion
    public String getApprovalAttendanceLabel() { return getValue423(); } // approval_attendance
    public String getApprovalAttendanceTitle() { return getValue423(); } // approval_attendance
    public String getLabelApprovalAttendance() { return getValue423(); } // approval_attendance
    public String getTransferDate() { return getValue424(); } // transfer_date
    public String getTransferDateLabel() { return getValue424(); } // transfer_date
    public String getTotalAmountLabel() { return getValue425(); } // total_amount
    public String getAddressHomeLabel() { return getValue426(); } // employee_address_home
    public String getEmployeeAddressHome() { return getValue426(); } // employee_address_home
    public String getAdjustmentType() { return getValue427(); } // adjustment_type
    public String getAdjustmentTypeText() { return getValue427(); } // adjustment_type
    public String getExpiredPeriodLabel() { return getValue428(); } // expired_period
    public String getLangWarningLetter() { return getValue429(); } // warning_letter
    public String getWarningLetterLabel() { return getValue429(); } // warning_letter
    public String getApprovalLeaveOfAbsenceLabel() { return getValue430(); } // approval_leave_absence
    public String getApprovalLeaveOfAbsenceTitle() { return getValue430(); } // approval_leave_absence
    public String getLeaveAbsenceApprovalTitle() { return getValue430(); } // approval_leave_absence
    public String getPaymentPeriodLabel() { return getValue431(); } // payment_period
    public String getApprovalRecruitmentLabel() { return getValue432(); } // approval_recruitment
    public String getModuleTitle() { return getValue432(); } // approval_recruitment
    public String getIdentityNumberLabel() { return getValue433(); } // identity_number
    public String getFormResignLabel() { return getValue434(); } // form_resign
    public String getApprovalOvertimeLetter() { return getValue435(); } // approval_overtime
    public String getApprovalOvertimeLetterLabel() { return getValue435(); } // approval_overtime
    public String getApprovalOvertimeLetterTitle() { return getValue435(); } // approval_overtime
    public String getAllowanceDate() { return getValue436(); } // allowance_date
    public String getAllowanceDateLabel() { return getValue436(); } // allowance_date
    public String getDateRange() { return getValue437(); } // date_range
    public String getDateRangeLabel() { return getValue437(); } // date_range
    public String getDateRangeText() { return getValue437(); } // date_range
    public String getLabelDateRange() { return getValue437(); } // date_range
    public String getLblDateRange() { return getValue437(); } // date_range
    public String getEventCodeLabel() { return getValue438(); } // event_code
    public String getLangResign() { return getValue439(); } // resignation
    public String getResign() { return getValue439(); } // resignation
    public String getResignLabel() { return getValue439(); } // resignation
    public String getApprovalBusinessTripLabel() { return getValue440(); } // approval_business_trip
    public String getApprovalBusinessTripTitle() { return getValue440(); } // approval_business_trip
    public String getLabelApprovalBusinessTrip() { return getValue440(); } // approval_business_trip
    public String getPayrollDetailLabel() { return getValue441(); } // payroll_detail
    public String getMultiLocation() { return getValue442(); } // multi_location
    public String getMultiLocationTitle() { return getValue442(); } // multi_location
    public String getApprovalProfileLabel() { return getValue443(); } // profile_change_approval
    public String getProfileChangeApproval() { return getValue443(); } // profile_change_approval
    public String getApprovalResignLabel() { return getValue444(); } // approval_resignation
    public String getApprovalResignation() { return getValue444(); } // approval_resignation
    public String getApprovalResignationLabel() { return getValue444(); } // approval_resignation
    public String getAmountYear() { return getValue445(); } // amount_year
    public String getAmountYearLabel() { return getValue445(); } // amount_year
    public String getCompanyDetail() { return getValue446(); } // company_detail
    public String getCompanyDetailTitle() { return getValue446(); } // company_detail
    public String getEmployeeRequestApprovalLabel() { return getValue447(); } // approval_employee_request
    public String getModuleName() { return getValue447(); } // approval_employee_request
    public String getAmountMonth() { return getValue448(); } // amount_month
    public String getAmountMonthLabel() { return getValue448(); } // amount_month
    public String getFormOvertimeLetterTeamTitle() { return getValue449(); } // form_overtime_letter_team
    public String getTrainingInfo() { return getValue450(); } // training_info
    public String getTrainingInfoLabel() { return getValue450(); } // training_info
    public String getFinishDateLabel() { return getValue451(); } // finish_date
    public String getAccountInfoLabel() { return getValue452(); } // account_info
    public String getEmployeeName() { return getValue501(); } // employee_name
    public String getEmployeeNameLabel() { return getValue501(); } // employee_name
    public String getEmployeeNameText() { return getValue501(); } // employee_name
    public String getLabelEmployeeName() { return getValue501(); } // employee_name
    public String getLangEmployeeName() { return getValue501(); } // employee_name
    public String getLblEmployeeName() { return getValue501(); } // employee_name
    public String je() { return getValue501(); } // employee_name
    public String getReceiveLabel() { return getValue502(); } // receive
    public String getReceiveTitle() { return getValue502(); } // receive
    public String getCodeLabel() { return getValue503(); } // overtime_letter_team_code
    public String getLangOvertimeLetterTeamCode() { return getValue503(); } // overtime_letter_team_code
    public String getOvertimeLetterTeamCodeLabel() { return getValue503(); } // overtime_letter_team_code
    public String getSocialMedia() { return getValue504(); } // social_media
    public String getSocialMediaLabel() { return getValue504(); } // social_media
    public String getSocialMediaTypeLabel() { return getValue504(); } // social_media
    public String ti() { return getValue504(); } // social_media
    public String getDeleteData() { return getValue505(); } // delete_data
    public String getDeleteDataLabel() { return getValue505(); } // delete_data
    public String getDeleteMessage() { return getValue505(); } // delete_data
    public String getDeleteMessageLabel() { return getValue505(); } // delete_data
    public String getLangDeleteData() { return getValue505(); } // delete_data
    public String getApprovalTrainingLabel() { return getValue506(); } // approval_training
    public String getLabelSort() { return getValue507(); } // sort
    public String getLblSort() { return getValue507(); } // sort
    public String getSort() { return getValue507(); } // sort
    public String getSortLabel() { return getValue507(); } // sort
    public String getSortText() { return getValue507(); } // sort
    public String getEmployeePositionLabel() { return getValue508(); } // employee_position
    public String getSelfPhotoLabel() { return getValue509(); } // self_photo
    public String getItemCodeLabel() { return getValue510(); } // item_code
    public String getFormSubject() { return getValue511(); } // overtime_letter_team
    public String getOvertimeLetterTeamTitle() { return getValue511(); } // overtime_letter_team
    public String getContactLabel() { return getValue512(); } // contact_number
    public String getContactNumberLabel() { return getValue512(); } // contact_number
    public String getTrainingCodeLabel() { return getValue513(); } // training_code
    public String getEmployeeGradeLabel() { return getValue514(); } // employee_grade
    public String Lc() { return getValue515(); } // check_in
    public String getCheckInLabel() { return getValue515(); } // check_in
    public String getLabelCheckIn() { return getValue515(); } // check_in
    public String getLangCheckIn() { return getValue515(); } // check_in
    public String getItemNameLabel() { return getValue516(); } // item_name
    public String getSubmissionLabel() { return getValue517(); } // submission
    public String getIdentityNameLabel() { return getValue518(); } // identity_name
    public String getLangIdentityName() { return getValue518(); } // identity_name
    public String getApproveAllLabel() { return getValue519(); } // approve_all
    public String getApproveAllMessage() { return getValue519(); } // approve_all
    public String getApproveAllText() { return getValue519(); } // approve_all
    public String getLabelApproveAll() { return getValue519(); } // approve_all
    public String getLblApproveAll() { return getValue519(); } // approve_all
    public String getOpenPayrollMenu() { return getValue520(); } // open_payroll_menu
    public String getLabelStartDate() { return getValue521(); } // start_date
    public String getLangStartDate() { return getValue521(); } // start_date
    public String getStartDate() { return getValue521(); } // start_date
    public String getStartDateLabel() { return getValue521(); } // start_date
    public String getStartDateText() { return getValue521(); } // start_date
    public String getEmployeeLevelLabel() { return getValue522(); } // employee_level
    public String Mc() { return getValue523(); } // check_out
    public String getCheckOutLabel() { return getValue523(); } // check_out
    public String getLabelCheckOut() { return getValue523(); } // check_out
    public String getLangCheckOut() { return getValue523(); } // check_out
    public String getQtyBeginLabel() { return getValue524(); } // qty_begin
    public String getSubject() { return getValue525(); } // calendar
    public String getLangCompanyNumber() { return getValue526(); } // company_number
    public String getApprovalAttendanceBackdate() { return getValue527(); } // approval_attendance_backdate
    public String getLblApprovalAttendanceBackdate() { return getValue527(); } // approval_attendance_backdate
    public String Cb() { return getValue528(); } // address
    public String getAddressLabel() { return getValue528(); } // address
    public String getAddressTitle() { return getValue528(); } // address
    public String getDivision() { return getValue529(); } // division
    public String getDivisionLabel() { return getValue529(); } // division
    public String getQtyInLabel() { return getValue530(); } // qty_in
    public String getLangDeductionNumber() { return getValue531(); } // deduction_number
    public String getAttendanceBackdateCode() { return getValue532(); } // attendance_backdate_code
    public String getLblAttendanceBackdateCode() { return getValue532(); } // attendance_backdate_code
    public String Bc() { return getValue533(); } // blood_type
    public String getBloodType() { return getValue533(); } // blood_type
    public String getBloodTypeLabel() { return getValue533(); } // blood_type
    public String getAttendanceDateLabel() { return getValue534(); } // attendance_date
    public String getLabelAttendanceDate() { return getValue534(); } // attendance_date
    public String getLangAttendanceDate() { return getValue534(); } // attendance_date
    public String tc() { return getValue534(); } // attendance_date
    public String getQtyOutLabel() { return getValue535(); } // qty_out
    public String getSocial() { return getValue536(); } // social
    public String si() { return getValue536(); } // social
    public String getLangDeductionName() { return getValue538(); } // deduction_name
    public String getReplacePhotoLabel() { return getValue539(); } // do_you_want_to_replace_your_previous_photo
    public String getOfficeAddress() { return getValue540(); } // office_address
    public String getOfficeAddressLabel() { return getValue540(); } // office_address
    public String Vb() { return getValue541(); } // approval_history
    public String getApprovalHistory() { return getValue541(); } // approval_history
    public String getApprovalHistoryLabel() { return getValue541(); } // approval_history
    public String getApprovalHistoryTitle() { return getValue541(); } // approval_history
    public String getLangApprovalHistory() { return getValue541(); } // approval_history
    public String getQtyEndLabel() { return getValue542(); } // qty_end
    public String getAccountLabel() { return getValue543(); } // account
    public String getAccountTitle() { return getValue543(); } // account
    public String getTrainingNameLabel() { return getValue544(); } // training_name
    public String getClaimCodeLabel() { return getValue546(); } // claim_code
    public String getStatus() { return getValue547(); } // status
    public String getStatusLabel() { return getValue547(); } // status
    public String getJobLevel() { return getValue548(); } // job_level
    public String getJobLevelLabel() { return getValue548(); } // job_level
    public String getJobLevelName() { return getValue548(); } // job_level
    public String getJobLevelText() { return getValue548(); } // job_level
    public String getLabelJobLevel() { return getValue548(); } // job_level
    public String getLangJobLevel() { return getValue548(); } // job_level
    public String wf() { return getValue548(); } // job_level
    public String getOvertimeType() { return getValue549(); } // overtime_type
    public String getOvertimeTypeLabel() { return getValue549(); } // overtime_type
    public String getInventoryTransactionCodeLabel() { return getValue550(); } // inventory_transaction_code
    public String getTransactionCodeLabel() { return getValue550(); } // inventory_transaction_code
    public String getInstitutionNameLabel() { return getValue551(); } // institution_name
    public String getClaimNameLabel() { return getValue552(); } // claim_name
    public String getCloseDetails() { return getValue601(); } // close_details
    public String getCloseDetailsLabel() { return getValue601(); } // close_details
    public String getBirthDate() { return getValue602(); } // birth_date
    public String getBirthDateLabel() { return getValue602(); } // birth_date
    public String zc() { return getValue602(); } // birth_date
    public String getLangOffice() { return getValue603(); } // office
    public String getOfficeLabel() { return getValue603(); } // office
    public String getOvertimeDate() { return getValue604(); } // overtime_date
    public String getOvertimeDateLabel() { return getValue604(); } // overtime_date
    public String getInventoryTransactionDateLabel() { return getValue608(); } // inventory_transaction_date
    public String getTransactionDateLabel() { return getValue608(); } // inventory_transaction_date
    public String getAssessmentLabel() { return getValue609(); } // assessment
    public String getUsernameLabel() { return getValue610(); } // username
    public String getClaimNominalLabel() { return getValue611(); } // claim_nominal
    public String getCutOffStartDate() { return getValue612(); } // cut_off_start_date
    public String Ac() { return getValue613(); } // birth_place
    public String getBirthPlaceLabel() { return getValue613(); } // birth_place
    public String getEffectiveDate() { return getValue614(); } // effective_date
    public String getEffectiveDateLabel() { return getValue614(); } // effective_date
    public String getEffectiveDateText() { return getValue614(); } // effective_date
    public String getLangEffectiveDate() { return getValue614(); } // effective_date
    public String getIsHoliday() { return getValue615(); } // is_holiday
    public String getIsHolidayLabel() { return getValue615(); } // is_holiday
    public String getTransactionTypeLabel() { return getValue616(); } // transaction_type
    public String getLangUnfriend() { return getValue617(); } // unfriend
    public String getUnfriendLabel() { return getValue617(); } // unfriend
    public String getClaimDescriptionLabel() { return getValue618(); } // claim_description
    public String getCutOffEndDate() { return getValue619(); } // cut_off_end_date
    public String getChangePasswordLabel() { return getValue620(); } // change_password
    public String getLangTemplate() { return getValue621(); } // template
    public String getTemplateLabel() { return getValue621(); } // template
    public String getDate() { return getValue622(); } // date
    public String getDateLabel() { return getValue622(); } // date
    public String getDateRangeDefault() { return getValue622(); } // date
    public String getDateText() { return getValue622(); } // date
    public String getLabelDate() { return getValue622(); } // date
    public String getLangDate() { return getValue622(); } // date
    public String getLblDate() { return getValue622(); } // date
    public String wd() { return getValue622(); } // date
    public String getCalcType() { return getValue623(); } // calc_type
    public String getCalcTypeLabel() { return getValue623(); } // calc_type
    public String getSelectCalcTypeLabel() { return getValue623(); } // calc_type
    public String getGiverLabel() { return getValue624(); } // giver
    public String getManualAttendanceTitle() { return getValue625(); } // manual_attendance
    public String getAddFriendLabel() { return getValue626(); } // add_friend
    public String getLangAddFriend() { return getValue626(); } // add_friend
    public String getApprovalClaim() { return getValue627(); } // approval_claim
    public String getApprovalClaimLabel() { return getValue627(); } // approval_claim
    public String getAllowanceStartDate() { return getValue628(); } // allowance_start_date
    public String getLangReason() { return getValue629(); } // reason
    public String getReason() { return getValue629(); } // reason
    public String getReasonLabel() { return getValue629(); } // reason
    public String getOvertimeHour() { return getValue630(); } // overtime_hour
    public String getOvertimeHourLabel() { return getValue630(); } // overtime_hour
    public String getOvertimeHours() { return getValue630(); } // overtime_hour
    public String getOvertimeHoursLabel() { return getValue630(); } // overtime_hour
    public String getReceiverLabel() { return getValue631(); } // receiver
    public String getBusinessTrip() { return getValue632(); } // business_trip
    public String getLangWorkHistory() { return getValue633(); } // work_history
    public String getLeaveCountText() { return getValue634(); } // leave_count
    public String getAllowanceEndDate() { return getValue635(); } // allowance_end_date
    public String getCity() { return getValue636(); } // city
    public String getCityLabel() { return getValue636(); } // city
    public String getTodoList() { return getValue637(); } // todo_list
    public String getTodoListTitle() { return getValue637(); } // todo_list
    public String Ki() { return getValue638(); } // submit
    public String getLangSubmit() { return getValue638(); } // submit
    public String getSubmit() { return getValue638(); } // submit
    public String getSubmitButton() { return getValue638(); } // submit
    public String getSubmitButtonLabel() { return getValue638(); } // submit
    public String getSubmitLabel() { return getValue638(); } // submit
    public String getSubmitText() { return getValue638(); } // submit
    public String getOvertimeMinute() { return getValue639(); } // overtime_minute
    public String getOvertimeMinuteLabel() { return getValue639(); } // overtime_minute
    public String getProjectFromLabel() { return getValue640(); } // project_from
    public String getLangNew() { return getValue641(); } // new
    public String getAfterBalanceText() { return getValue642(); } // after_balance
    public String getYearAmountLabel() { return getValue643(); } // yearly_amount
    public String eg() { return getValue644(); } // mobile_number
    public String getMobileLabel() { return getValue644(); } // mobile_number
    public String dc() { return getValue645(); } // approval_status
    public String getApprovalStatus() { return getValue645(); } // approval_status
    public String getApprovalStatusLabel() { return getValue645(); } // approval_status
    public String getLabelApprovalStatus() { return getValue645(); } // approval_status
    public String getLangApprovalStatus() { return getValue645(); } // approval_status
    public String getExtraMealFeeLabel() { return getValue646(); } // is_extra_meal_fee
    public String getExtraMealLabel() { return getValue646(); } // is_extra_meal_fee
    public String getIsExtraMeal() { return getValue646(); } // is_extra_meal_fee
    public String getIsExtraMealFee() { return getValue646(); } // is_extra_meal_fee
    public String getIsExtraMealFeeLabel() { return getValue646(); } // is_extra_meal_fee
    public String getProjectToLabel() { return getValue647(); } // project_to
    public String getLangOld() { return getValue648(); } // old
    public String getLeaveAbsenceDescriptionLabel() { return getValue649(); } // leave_absence_description
    public String getMonthAmountLabel() { return getValue650(); } // monthly_amount
    public String getName() { return getValue651(); } // name
    public String getNameLabel() { return getValue651(); } // name
    public String ge() { return getValue652(); } // employee_code
    public String getEmployeeCode() { return getValue652(); } // employee_code
    public String getEmployeeCodeLabel() { return getValue652(); } // employee_code
    public String getEmployeeCodeText() { return getValue652(); } // employee_code
    public String getEmployeeLabel() { return getValue652(); } // employee_code
    public String getLabelEmployeeCode() { return getValue652(); } // employee_code
    public String getLangEmployeeCode() { return getValue652(); } // employee_code
    public String getLangType() { return getValue701(); } // type
    public String getTypeLabel() { return getValue701(); } // type
    public String getAddTaskLabel() { return getValue702(); } // add_task
    public String getLangSuspensionFinal() { return getValue703(); } // suspension_final
    public String getSuspensionFinalLabel() { return getValue703(); } // suspension_final
    public String getLoanDescription() { return getValue704(); } // loan_description
    public String getReviewLabel() { return getValue705(); } // review
    public String getReviewTabName() { return getValue705(); } // review
    public String getResignReason() { return getValue706(); } // resign_reason
    public String getUploadPhotoLabel() { return getValue707(); } // upload_photo
    public String getSubjectLabel() { return getValue708(); } // subject
    public String getHistoryDetails() { return getValue709(); } // history_details
    public String getHistoryDetailsLabel() { return getValue709(); } // history_details
    public String getHistoryDetailsTitle() { return getValue709(); } // history_details
    public String getApprovalLoan() { return getValue710(); } // approval_loan
    public String getReportTabName() { return getValue711(); } // raport
    public String getViewDetailLabel() { return getValue712(); } // view_details
    public String getViewDetails() { return getValue712(); } // view_details
    public String getViewDetailsLabel() { return getValue712(); } // view_details
    public String getEmployeeRequestCodeLabel() { return getValue713(); } // employee_request_code
    public String getLangEmployeeRequestCode() { return getValue713(); } // employee_request_code
    public String getLangLeaveAbsenceDate() { return getValue714(); } // leave_absence_date
    public String getLeaveAbsenceDateLabel() { return getValue714(); } // leave_absence_date
    public String getLeaveDateLabel() { return getValue714(); } // leave_absence_date
    public String getDueDateLabel() { return getValue715(); } // due_date
    public String Ub() { return getValue716(); } // approval_date
    public String getApprovalDate() { return getValue716(); } // approval_date
    public String getApprovalDateLabel() { return getValue716(); } // approval_date
    public String getLabelApprovalDate() { return getValue716(); } // approval_date
    public String getLangApprovalDate() { return getValue716(); } // approval_date
    public String getEmployeeBackup() { return getValue717(); } // employee_backup
    public String getEmployeeBackupLabel() { return getValue717(); } // employee_backup
    public String getTrainingMethodLabel() { return getValue718(); } // training_method
    public String getNoLabel() { return getValue719(); } // no
    public String getLangWorkLocation() { return getValue720(); } // work_location
    public String getWorkLocation() { return getValue720(); } // work_location
    public String getWorkLocationLabel() { return getValue720(); } // work_location
    public String getWorkLocationText() { return getValue720(); } // work_location
    public String getLangLeaveAbsenceType() { return getValue721(); } // leave_absence_type
    public String getLeaveAbsenceTypeLabel() { return getValue721(); } // leave_absence_type
    public String getLeaveTypeLabel() { return getValue721(); } // leave_absence_type
    public String getFinishLabel() { return getValue722(); } // finish
    public String getLangJobGrade() { return getValue723(); } // job_grade
    public String getOvertimeDescription() { return getValue724(); } // overtime_description
    public String getOvertimeDescriptionLabel() { return getValue724(); } // overtime_description
    public String getRegisterLabel() { return getValue725(); } // register
    public String getRegisterTitleLabel() { return getValue725(); } // register
    public String getLangYes() { return getValue726(); } // yes
    public String getYes() { return getValue726(); } // yes
    public String getYesLabel() { return getValue726(); } // yes
    public String getApproverLabel() { return getValue727(); } // current_approver
    public String getLangCurrentApprover() { return getValue727(); } // current_approver
    public String getNewFileLabel() { return getValue728(); } // new_file
    public String getLangWarningNumber() { return getValue729(); } // warning_number
    public String getViewAccountDetailLabel() { return getValue730(); } // view_account_detail
    public String getOpenLabel() { return getValue731(); } // open
    public String getMoreInformationLabel() { return getValue732(); } // more_information
    public String getBusinessTripDescription() { return getValue733(); } // business_trip_description
    public String getBusinessTripDescriptionLabel() { return getValue733(); } // business_trip_description
    public String getNewFolderLabel() { return getValue734(); } // new_folder
    public String getLangSuspension() { return getValue735(); } // suspension
    public String getSuspensionLabel() { return getValue735(); } // suspension
    public String getLangSuspensionCode() { return getValue736(); } // suspension_code
    public String getLangOvertimeLetterTeamName() { return getValue737(); } // overtime_letter_team_name
    public String getOvertimeLetterTeamNameLabel() { return getValue737(); } // overtime_letter_team_name
    public String getLearningPathLabel() { return getValue738(); } // learning_path
    public String getContractPeriodLabel() { return getValue739(); } // contact_period
    public String getDepartmentName() { return getValue740(); } // department_name
    public String getDepartmentNameLabel() { return getValue740(); } // department_name
    public String getDeptLabel() { return getValue740(); } // department_name
    public String getTrainingLabel() { return getValue741(); } // training
    public String getTrainingTabName() { return getValue741(); } // training
    public String getLangSuspensionDate() { return getValue742(); } // suspension_date
    public String getSuspensionDateLabel() { return getValue742(); } // suspension_date
    public String getLangOvertimeLetterDescription() { return getValue743(); } // overtime_letter_team_description
    public String getOvertimeLetterTeamDescriptionLabel() { return getValue743(); } // overtime_letter_team_description
    public String getSubjectPathLabel() { return getValue744(); } // subject_path
    public String getMyLockerLabel() { return getValue745(); } // my_locker
    public String getEventLabel() { return getValue746(); } // event
    public String getFamily() { return getValue747(); } // family
    public String getFamilyLabel() { return getValue747(); } // family
    public String getFamilyName() { return getValue747(); } // family
    public String getFamilyTitle() { return getValue747(); } // family
    public String gc() { return getValue748(); } // approve
    public String getApprove() { return getValue748(); } // approve
    public String getApproveButtonText() { return getValue748(); } // approve
    public String getApproveLabel() { return getValue748(); } // approve
    public String getApproveText() { return getValue748(); } // approve
    public String getApproveTitle() { return getValue748(); } // approve
    public String getLabelApprove() { return getValue748(); } // approve
    public String getLangApprove() { return getValue748(); } // approve
    public String getLblApprove() { return getValue748(); } // approve
    public String getSharedWithMeLabel() { return getValue750(); } // shared_with_me
    public String getInfoLabel() { return getValue751(); } // info
    public String getInfoTitle() { return getValue751(); } // info
    public String getDetailCountLabel() { return getValue752(); } // detail_count
    public String getLangDetailCount() { return getValue752(); } // detail_count
    public String getTakeQuizText() { return getValue801(); } // take_quiz
    public String getMoreLabel() { return getValue802(); } // more
    public String getWorkExperienceLabel() { return getValue803(); } // work_experience
    public String getWorkExperienceTitle() { return getValue803(); } // work_experience
    public String getWorkLabel() { return getValue803(); } // work_experience
    public String getApproveAllConfirmText() { return getValue805(); } // approve_all_list
    public String ic() { return getValue805(); } // approve_all_list
    public String getRecentLabel() { return getValue806(); } // recent
    public String getLabelSearch() { return getValue808(); } // search
    public String getLblSearch() { return getValue808(); } // search
    public String getSearch() { return getValue808(); } // search
    public String getSearchLabel() { return getValue808(); } // search
    public String getSearchText() { return getValue808(); } // search
    public String getLangSuspensionType() { return getValue809(); } // suspension_type
    public String getApproveCountLabel() { return getValue810(); } // approve_count
    public String getLangApproveCount() { return getValue810(); } // approve_count
    public String getSubjectSessionLabel() { return getValue811(); } // subject_session
    public String getFriend() { return getValue812(); } // friend
    public String getFriendLabel() { return getValue812(); } // friend
    public String getIdCardLabel() { return getValue813(); } // id_card
    public String getApproverName() { return getValue814(); } // approver_name
    public String getApproverNameLabel() { return getValue814(); } // approver_name
    public String getLabelApproverName() { return getValue814(); } // approver_name
    public String getLangApproverName() { return getValue814(); } // approver_name
    public String kc() { return getValue814(); } // approver_name
    public String getStarredLabel() { return getValue815(); } // starred
    public String getViewWorkHistoryLabel() { return getValue816(); } // view_work_history
    public String getLangSuspensionStatus() { return getValue817(); } // suspension_status
    public String getLangRejectCount() { return getValue818(); } // reject_count
    public String getRejectCountLabel() { return getValue818(); } // reject_count
    public String getQuizLabel() { return getValue819(); } // quiz
    public String getNotificationLabel() { return getValue820(); } // notification
    public String getNotificationTitle() { return getValue820(); } // notification
    public String getFollowing() { return getValue821(); } // following
    public String getFollowingLabel() { return getValue821(); } // following
    public String getContractNumber() { return getValue822(); } // contract_number
    public String getContractNumberLabel() { return getValue822(); } // contract_number
    public String ed() { return getValue823(); } // comment
    public String getComment() { return getValue823(); } // comment
    public String getCommentHint() { return getValue823(); } // comment
    public String getCommentLabel() { return getValue823(); } // comment
    public String getLabelComment() { return getValue823(); } // comment
    public String getLangComment() { return getValue823(); } // comment
    public String getTrashLabel() { return getValue824(); } // trash
    public String getTrashTitle() { return getValue824(); } // trash
    public String getTermsLabel() { return getValue825(); } // terms_and_condition
    public String getLangFinalizationCode() { return getValue826(); } // finalization_code
    public String getAnswerLabel() { return getValue827(); } // answer
    public String getDashboardLabel() { return getValue828(); } // dashboard
    public String getHomeTitle() { return getValue828(); } // dashboard
    public String getFollowers() { return getValue829(); } // follower
    public String getFollowersLabel() { return getValue829(); } // follower
    public String getRelationStatus() { return getValue831(); } // relation_status
    public String getRelationStatusLabel() { return getValue831(); } // relation_status
    public String getLangReject() { return getValue832(); } // reject
    public String getPositiveLabel() { return getValue832(); } // reject
    public String getReject() { return getValue832(); } // reject
    public String getRejectLabel() { return getValue832(); } // reject
    public String getRejectText() { return getValue832(); } // reject
    public String getExitLabel() { return getValue833(); } // exit
    public String getTitle() { return getValue834(); } // account_detail
    public String getLangFinalizationDate() { return getValue835(); } // finalization_date
    public String getQuestionLabel() { return getValue836(); } // question
    public String getAreYouSure() { return getValue837(); } // are_you_sure
    public String getAreYouSureLabel() { return getValue837(); } // are_you_sure
    public String getAreYouSureText() { return getValue837(); } // are_you_sure
    public String getConfirmLabel() { return getValue837(); } // are_you_sure
    public String getConfirmMessage() { return getValue837(); } // are_you_sure
    public String getConfirmQuestion() { return getValue837(); } // are_you_sure
    public String getConfirmationMessage() { return getValue837(); } // are_you_sure
    public String getLabelAreYouSure() { return getValue837(); } // are_you_sure
    public String getLabelConfirmation() { return getValue837(); } // are_you_sure
    public String getLblAreYouSure() { return getValue837(); } // are_you_sure
    public String getLogoutConfirmMessage() { return getValue837(); } // are_you_sure
    public String getMessage() { return getValue837(); } // are_you_sure
    public String Bd() { return getValue838(); } // delete
    public String getDeleteLabel() { return getValue838(); } // delete
    public String getDeleteText() { return getValue838(); } // delete
    public String getLangDelete() { return getValue838(); } // delete
    public String getCancel() { return getValue839(); } // cancel
    public String getCancelLabel() { return getValue839(); } // cancel
    public String getCancelText() { return getValue839(); } // cancel
    public String getNegativeLabel() { return getValue839(); } // cancel
    public String getPaymentDateLabel() { return getValue840(); } // payment_date
    public String getNewPasswordHeader() { return getValue841(); } // please_enter_your_new_password
    public String getNoCourseLabel() { return getValue842(); } // no_course_found
    public String getNoSessionLabel() { return getValue843(); } // no_session_in_this_course
    public String getNotesLabel() { return getValue844(); } // notes
    public String getPasswordHint() { return getValue845(); } // password
    public String getPasswordConfirmHint() { return getValue846(); } // password_confirm
    public String getShareUpdateLabel() { return getValue847(); } // share_and_update_your_post
    public String getDescription() { return getValue848(); } // description
    public String getDescriptionLabel() { return getValue848(); } // description
    public String getDescriptionText() { return getValue848(); } // description
    public String getLabelDescription() { return getValue848(); } // description
    public String getLangDescription() { return getValue848(); } // description
    public String getActiveLabel() { return getValue849(); } // active
    public String getLikeLabel() { return getValue850(); } // like
    public String getDownload() { return getValue851(); } // download
    public String getDownloadLabel() { return getValue851(); } // download
    public String getStockTitle() { return getValue852(); } // stock
    public String getQtyStockLabel() { return getValue901(); } // qty_stock
    public String getCurrentPasswordHint() { return getValue902(); } // current_password
    public String getQtyReceiveLabel() { return getValue903(); } // qty_receive
    public String getEmployeeStatusLabel() { return getValue904(); } // employee_status
    public String getClaim() { return getValue905(); } // claim
    public String getClaimLabel() { return getValue905(); } // claim
    public String getClaimTitle() { return getValue905(); } // claim
    public String getChooseFieldTitle() { return getValue906(); } // choose_field_to_download
    public String getChooseFieldToDownload() { return getValue906(); } // choose_field_to_download
    public String getChooseFieldToDownloadLabel() { return getValue906(); } // choose_field_to_download
    public String getNominal() { return getValue907(); } // nominal
    public String getNominalLabel() { return getValue907(); } // nominal
    public String getCaptureReceiptLabel() { return getValue908(); } // capture_receipt
    public String getNominalBalanceLabel() { return getValue909(); } // nominal_balance
    public String getSelectAll() { return getValue910(); } // select_all
    public String getSelectAllLabel() { return getValue910(); } // select_all
    public String getAscending() { return getValue911(); } // ascending
    public String getAscendingLabel() { return getValue911(); } // ascending
    public String getAscendingText() { return getValue911(); } // ascending
    public String getLabelAscending() { return getValue911(); } // ascending
    public String getLblAscending() { return getValue911(); } // ascending
    public String getDescending() { return getValue912(); } // descending
    public String getDescendingLabel() { return getValue912(); } // descending
    public String getDescendingText() { return getValue912(); } // descending
    public String getLabelDescending() { return getValue912(); } // descending
    public String getLblDescending() { return getValue912(); } // descending
    public String getCutOffDate() { return getValue913(); } // cut_off_date
    public String getCutOffDateLabel() { return getValue913(); } // cut_off_date
    public String getContract() { return getValue914(); } // contract
    public String getContractTitle() { return getValue914(); } // contract
    public String getFilter() { return getValue915(); } // filter
    public String getFilterLabel() { return getValue915(); } // filter
    public String getFilterText() { return getValue915(); } // filter
    public String getLabelFilter() { return getValue915(); } // filter
    public String getLblFilter() { return getValue915(); } // filter
    public String Re() { return getValue916(); } // gender
    public String getGenderLabel() { return getValue916(); } // gender
    public String getExperience() { return getValue917(); } // experience
    public String getExperienceLabel() { return getValue917(); } // experience
    public String getEditedDate() { return getValue918(); } // edited_date
    public String getEditedDateLabel() { return getValue918(); } // edited_date
    public String getGeoLocation() { return getValue919(); } // geo_location
    public String getGeoLocationLabel() { return getValue919(); } // geo_location
    public String getPaymentStatusLabel() { return getValue920(); } // payment_status
    public String Yi() { return getValue921(); } // time_created
    public String getLabelTimeCreated() { return getValue921(); } // time_created
    public String getTimeCreated() { return getValue921(); } // time_created
    public String getTimeCreatedLabel() { return getValue921(); } // time_created
    public String getTimeCreatedText() { return getValue921(); } // time_created
    public String getEventDateLabel() { return getValue922(); } // event_date
    public String getDemotionLabel() { return getValue923(); } // demotion
    public String getLangDemotion() { return getValue923(); } // demotion
    public String getSuspensionApprovalTitle() { return getValue924(); } // approval_suspension
    public String getMustWriteFullAddress() { return getValue925(); } // must_write_the_full_address_of_the_destination
    public String getPasswordPrompt() { return getValue926(); } // please_enter_your_password
    public String getPasswordEmptyMessage() { return getValue927(); } // password_cant_be_empty
    public String getLastData() { return getValue928(); } // last_data
    public String getLastDataMessage() { return getValue928(); } // last_data
    public String getFirstData() { return getValue929(); } // first_data
    public String getFirstDataMessage() { return getValue929(); } // first_data
    public String getLangRequestBy() { return getValue930(); } // request_by
}
