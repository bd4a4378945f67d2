package com.scottyab.safetynet;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130968688;
        public static final int circleCrop = 2130968730;
        public static final int colorScheme = 2130968773;
        public static final int imageAspectRatio = 2130968983;
        public static final int imageAspectRatioAdjust = 2130968984;
        public static final int scopeUris = 2130969225;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099705;
        public static final int common_google_signin_btn_text_dark_default = 2131099706;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099707;
        public static final int common_google_signin_btn_text_dark_focused = 2131099708;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099709;
        public static final int common_google_signin_btn_text_light = 2131099710;
        public static final int common_google_signin_btn_text_light_default = 2131099711;
        public static final int common_google_signin_btn_text_light_disabled = 2131099712;
        public static final int common_google_signin_btn_text_light_focused = 2131099713;
        public static final int common_google_signin_btn_text_light_pressed = 2131099714;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230885;
        public static final int common_google_signin_btn_icon_dark = 2131230886;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131230887;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230888;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230889;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131230890;
        public static final int common_google_signin_btn_icon_light = 2131230891;
        public static final int common_google_signin_btn_icon_light_disabled = 2131230892;
        public static final int common_google_signin_btn_icon_light_focused = 2131230893;
        public static final int common_google_signin_btn_icon_light_normal = 2131230894;
        public static final int common_google_signin_btn_icon_light_pressed = 2131230895;
        public static final int common_google_signin_btn_text_dark = 2131230896;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230897;
        public static final int common_google_signin_btn_text_dark_focused = 2131230898;
        public static final int common_google_signin_btn_text_dark_normal = 2131230899;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230900;
        public static final int common_google_signin_btn_text_light = 2131230901;
        public static final int common_google_signin_btn_text_light_disabled = 2131230902;
        public static final int common_google_signin_btn_text_light_focused = 2131230903;
        public static final int common_google_signin_btn_text_light_normal = 2131230904;
        public static final int common_google_signin_btn_text_light_pressed = 2131230905;
    }

    public static final class id {
        public static final int adjust_height = 2131361882;
        public static final int adjust_width = 2131361883;
        public static final int auto = 2131361904;
        public static final int dark = 2131361993;
        public static final int icon_only = 2131362103;
        public static final int light = 2131362144;
        public static final int none = 2131362192;
        public static final int standard = 2131362379;
        public static final int wide = 2131362530;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427339;
    }

    public static final class string {
        public static final int app_name = 2131755304;
        public static final int common_google_play_services_enable_button = 2131755344;
        public static final int common_google_play_services_enable_text = 2131755345;
        public static final int common_google_play_services_enable_title = 2131755346;
        public static final int common_google_play_services_install_button = 2131755347;
        public static final int common_google_play_services_install_text = 2131755348;
        public static final int common_google_play_services_install_title = 2131755349;
        public static final int common_google_play_services_notification_ticker = 2131755350;
        public static final int common_google_play_services_unknown_issue = 2131755351;
        public static final int common_google_play_services_unsupported_text = 2131755352;
        public static final int common_google_play_services_update_button = 2131755353;
        public static final int common_google_play_services_update_text = 2131755354;
        public static final int common_google_play_services_update_title = 2131755355;
        public static final int common_google_play_services_updating_text = 2131755356;
        public static final int common_google_play_services_wear_update_text = 2131755357;
        public static final int common_open_on_phone = 2131755358;
        public static final int common_signin_button_text = 2131755359;
        public static final int common_signin_button_text_long = 2131755360;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130968730, 2130968983, 2130968984};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130968688, 2130968773, 2130969225};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
