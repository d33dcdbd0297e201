package com.quavano.coverbeauty;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int close_button_normal=0x7f020000;
        public static final int close_button_pressed=0x7f020001;
        public static final int default_video_poster=0x7f020002;
        public static final int ic_launcher=0x7f020003;
    }
    public static final class id {
        public static final int progress_indicator=0x7f050000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int video_loading_progress=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
