package com.android.databinding.library;

public final class R {
    private R(){

    }

    public static final class id {

        private id(){}

        public static final int italic = 2131230983;

        public static final int icon = 2131230967;

        public static final int dataBinding;

        static {
            dataBinding = 2131230892;
        }

        public static final int line1 = 2131231007;
        public static final int line3 = 2131231008;

        public static final int info = 2131230980;

        public static final int time = 2131231269;
        public static final int title = 2131231276;
        public static final int text = 2131231252;
        public static final int text2 = 2131231253;
        public static final int right_side = 2131231116;

        public static final int action_container = 2131230768;
        public static final int action_divider = 2131230770;
        public static final int action_image = 2131230771;
        public static final int action_text = 2131230778;

        public static final int actions = 2131230779;

        public static final int async = 2131230787;
        public static final int blocking = 2131230800;

        public static final int chronometer = 2131230870;
        public static final int forever = 2131230944;
        public static final int icon_group = 2131230968;
        public static final int normal = 2131231058;

        public static final int notification_background = 2131231060;
        public static final int notification_main_column = 2131231061;
        public static final int notification_main_column_container = 2131231062;
        public static final int right_icon = 2131231115;

    }

    public static final class layout {
        private layout(){}

        public static final int notification_action = 2131427474;
        public static final int notification_action_tombstone = 2131427475;
        public static final int notification_template_custom_big = 2131427482;
        public static final int notification_template_icon_group = 2131427483;

        public static final int notification_template_part_chronometer = 2131427487;
        public static final int notification_template_part_time = 2131427488;
    }

    public static final class attr {
        private attr(){}

        public static final int font = 2130903298;
        public static final int fontStyle = 2130903306;

        public static final int fontWeight = 2130903308;
        public static final int fontProviderAuthority = 2130903300;
        public static final int fontProviderCerts = 2130903301;
        public static final int fontProviderFetchStrategy = 2130903302;
        public static final int fontProviderFetchTimeout = 2130903303;
        public static final int fontProviderPackage = 2130903304;
        public static final int fontProviderQuery = 2130903305;
    }

    public static final class styleable {
        private styleable(){}

        public static final int[] FontFamily = {
            2130903300, 2130903301, 2130903302, 2130903303,
            2130903304, 2130903305

        };

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130903298, 2130903306, 2130903307,
            2130903308, 2130903765
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }

    public static final class bool {
        private bool(){}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color(){}

        public static final int ripple_material_light = 2131034289;
        public static final int secondary_text_default_material_light = 2131034291;
        public static final int notification_icon_bg_color = 2131034275;
        public static final int notification_action_color_filter = 2131034274;
    }

    public static final class style {
        private style(){}

        public static final int TextAppearance_Compat_Notification = 2131755362;
        public static final int TextAppearance_Compat_Notification_Info = 2131755363;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755365;

        public static final int TextAppearance_Compat_Notification_Time = 2131755368;
        public static final int TextAppearance_Compat_Notification_Title = 2131755370;
        public static final int Widget_Compat_NotificationActionText = 2131755540;
        public static final int Widget_Compat_NotificationActionContainer = 2131755539;
    }

    public static final class integer {

        private integer(){}

        public static final int status_bar_notification_info_maxnum = 2131296270;
    }

    public static final class string {

        private string(){}

        public static final int status_bar_notification_info_overflow = 2131689610;
    }

    public static final class drawable {

        private drawable(){}

        public static final int notification_action_background = 2131165421;
        public static final int notification_bg = 2131165422;
        public static final int notification_bg_low = 2131165423;
        public static final int notification_bg_low_normal = 2131165424;
        public static final int notification_bg_low_pressed = 2131165425;
        public static final int notification_bg_normal = 2131165426;
        public static final int notification_bg_normal_pressed = 2131165427;
        public static final int notification_icon_background = 2131165428;

        public static final int notification_template_icon_bg = 2131165429;
        public static final int notification_template_icon_low_bg = 2131165430;
        public static final int notification_tile_bg = 2131165431;

        public static final int notify_panel_notification_icon_bg = 2131165432;
    }

    public static final class dimen {

        private dimen(){}

        public static final int notification_action_icon_size = 2131099850;
        public static final int notification_action_text_size = 2131099851;
        public static final int notification_big_circle_margin = 2131099852;
        public static final int notification_content_margin_start = 2131099853;
        public static final int notification_large_icon_height = 2131099854;
        public static final int notification_large_icon_width = 2131099855;
        public static final int notification_main_column_padding_top = 2131099856;

        public static final int notification_media_narrow_margin = 2131099857;
        public static final int notification_right_icon_size = 2131099858;
        public static final int notification_right_side_padding_top = 2131099859;
        public static final int notification_small_icon_background_padding = 2131099860;
        public static final int notification_small_icon_size_as_large = 2131099861;
        public static final int notification_subtext_size = 2131099862;
        public static final int notification_top_pad = 2131099863;
        public static final int notification_top_pad_large_text = 2131099864;

        public static final int compat_button_inset_horizontal_material = 2131099728;
        public static final int compat_button_inset_vertical_material = 2131099729;
        public static final int compat_button_padding_horizontal_material = 2131099730;
        public static final int compat_button_padding_vertical_material = 2131099731;
        public static final int compat_control_corner_material = 2131099732;
    }
}
