package com.valnorio.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int login=0x7f030000;
        public static final int mytextbox=0x7f030001;
        public static final int register=0x7f030002;
    }
    public static final class string {
        public static final int activecode=0x7f040005;
        public static final int app_name=0x7f040000;
        public static final int back=0x7f040004;
        public static final int login=0x7f040001;
        public static final int login_title=0x7f040009;
        public static final int loginname=0x7f040006;
        public static final int okfire=0x7f040003;
        public static final int pwd=0x7f040007;
        public static final int register=0x7f040002;
        public static final int register_title=0x7f04000a;
        public static final int repwd=0x7f040008;
    }
    public static final class id {
        public static final int back=0x7f050003;
        public static final int login=0x7f050002;
        public static final int mytextboxid=0x7f050005;
        public static final int mytextboxtitle=0x7f050004;
        public static final int okfire=0x7f050006;
        public static final int register=0x7f050008;
        public static final int repwd=0x7f050007;
        public static final int upassword=0x7f050001;
        public static final int username=0x7f050000;
    }
}
