package hko.CalleVo_v1_0;

// The generated resource-ID holder, with the nested anim, array, attr and bool classes
// of resource ID constants.
public final class R {

    public static final class anim {
        private anim() {
        }

        public static int alpha_rotate = 2130771980;

        public static int alpha_scale = 2130771981;

        public static int alpha_scale_rotate = 2130771982;

        public static int alpha_scale_translate = 2130771983;

        public static int alpha_scale_translate_rotate = 2130771984;

        public static int alpha_translate = 2130771985;

        public static int alpha_translate_rotate = 2130771986;

        public static int collapse_50 = 2130771999;

        public static int cycle_7 = 2130772000;

        public static int expand_50 = 2130772005;

        public static int fade = 2130772006;

        public static int hold = 2130772008;

        public static int hyperspace_in = 2130772009;

        public static int hyperspace_out = 2130772010;

        public static int my_alpha_action = 2130772026;

        public static int my_rotate_action = 2130772027;

        public static int my_scale_action = 2130772028;

        public static int my_translate_action = 2130772029;

        public static int myanimation_simple = 2130772030;

        public static int myown_design = 2130772031;

        public static int push_left_in = 2130772036;

        public static int push_left_out = 2130772037;

        public static int push_up_in = 2130772038;

        public static int push_up_out = 2130772039;

        public static int rotate_y_axis_in = 2130772040;

        public static int rotate_y_axis_out = 2130772041;

        public static int scale_rotate = 2130772042;

        public static int scale_translate = 2130772043;

        public static int scale_translate_rotate = 2130772044;

        public static int shake = 2130772045;

        public static int slide_left = 2130772046;

        public static int slide_right = 2130772047;

        public static int slide_to_bottom = 2130772048;

        public static int slide_to_top = 2130772049;

        public static int slide_top_to_bottom = 2130772050;

        public static int translate_rotate = 2130772051;

        public static int wave_scale = 2130772052;

        public static int y_collapse = 2130772053;

        public static int y_expand = 2130772054;

        public static int zoom_enter = 2130772055;

        public static int zoom_exit = 2130772056;
    }

    public static final class array {
        private array() {
        }

        public static int chatbot_synonyms = 2130903040;

        public static int dnd_days_of_week = 2130903041;

        public static int dnd_days_of_week_en = 2130903042;

        public static int dnd_days_of_week_sc = 2130903043;

        public static int dnd_days_of_week_tc = 2130903044;

        public static int dnd_values_of_week = 2130903045;

        public static int earthquake_daterange_filter_array = 2130903046;

        public static int earthquake_daterange_filter_array_en = 2130903047;

        public static int earthquake_daterange_filter_array_sc = 2130903048;

        public static int earthquake_daterange_filter_array_tc = 2130903049;

        public static int earthquake_distance_from_hk_filter_array = 2130903050;

        public static int earthquake_distance_from_hk_filter_array_en = 2130903051;

        public static int earthquake_distance_from_hk_filter_array_sc = 2130903052;

        public static int earthquake_distance_from_hk_filter_array_tc = 2130903053;

        public static int earthquake_magnitude_filter_array = 2130903054;

        public static int eq_sorting_options_array = 2130903055;

        public static int eq_sorting_options_array_en = 2130903056;

        public static int eq_sorting_options_array_sc = 2130903057;

        public static int eq_sorting_options_array_tc = 2130903058;

        public static int listArray = 2130903059;

        public static int listValues = 2130903060;

        public static int mainApp_regional_weather_img_data_link_en = 2130903061;

        public static int mainApp_regional_weather_img_data_link_sc = 2130903062;

        public static int mainApp_regional_weather_img_data_link_tc = 2130903063;

        public static int mainApp_regional_weather_title_en = 2130903064;

        public static int mainApp_regional_weather_title_sc = 2130903065;

        public static int mainApp_regional_weather_title_tc = 2130903066;

        public static int mainApp_setting_C2dm_Services_en = 2130903067;

        public static int mainApp_setting_C2dm_Services_sc = 2130903068;

        public static int mainApp_setting_C2dm_Services_status_en = 2130903069;

        public static int mainApp_setting_C2dm_Services_status_sc = 2130903070;

        public static int mainApp_setting_C2dm_Services_status_tc = 2130903071;

        public static int mainApp_setting_C2dm_Services_tc = 2130903072;

        public static int mainApp_setting_Options_en = 2130903073;

        public static int mainApp_setting_Options_sc = 2130903074;

        public static int mainApp_setting_Options_tc = 2130903075;

        public static int mainApp_setting_Shortcut_Options_en = 2130903076;

        public static int mainApp_setting_Shortcut_Options_sc = 2130903077;

        public static int mainApp_setting_Shortcut_Options_tc = 2130903078;

        public static int mainApp_setting_frontpage_fontcolor_en = 2130903079;

        public static int mainApp_setting_frontpage_fontcolor_sc = 2130903080;

        public static int mainApp_setting_frontpage_fontcolor_tc = 2130903081;

        public static int mainApp_setting_frontpage_fontcolor_value = 2130903082;

        public static int mainApp_setting_languages = 2130903083;

        public static int mainApp_setting_radar_terrain_value_en = 2130903084;

        public static int mainApp_setting_radar_terrain_value_sc = 2130903085;

        public static int mainApp_setting_radar_terrain_value_tc = 2130903086;

        public static int mainApp_setting_title_en = 2130903087;

        public static int mainApp_setting_title_sc = 2130903088;

        public static int mainApp_setting_title_tc = 2130903089;

        public static int mainApp_setting_widget_background_Options_en = 2130903090;

        public static int mainApp_setting_widget_background_Options_sc = 2130903091;

        public static int mainApp_setting_widget_background_Options_tc = 2130903092;

        public static int mainApp_setting_widget_display_Options_en = 2130903093;

        public static int mainApp_setting_widget_display_Options_sc = 2130903094;

        public static int mainApp_setting_widget_display_Options_tc = 2130903095;

        public static int mainApp_setting_widget_update_interval_Options_en = 2130903096;

        public static int mainApp_setting_widget_update_interval_Options_sc = 2130903097;

        public static int mainApp_setting_widget_update_interval_Options_tc = 2130903098;

        public static int my_weather_observation_take_picture_en = 2130903099;

        public static int my_weather_observation_take_picture_option_en = 2130903100;

        public static int my_weather_observation_take_picture_option_sc = 2130903101;

        public static int my_weather_observation_take_picture_option_tc = 2130903102;

        public static int my_weather_observation_take_picture_sc = 2130903103;

        public static int my_weather_observation_take_picture_tc = 2130903104;

        public static int ongoing_notification_setting_en = 2130903105;

        public static int ongoing_notification_setting_sc = 2130903106;

        public static int ongoing_notification_setting_tc = 2130903107;

        public static int option_image_legacy_type = 2130903108;

        public static int option_image_type = 2130903109;

        public static int option_region = 2130903110;

        public static int option_time_interval = 2130903111;

        public static int rainfall_map_select_type_option = 2130903112;

        public static int rainfall_map_select_type_option_data_link = 2130903113;

        public static int rainfall_map_select_type_option_data_link_en = 2130903114;

        public static int rainfall_map_select_type_option_data_link_sc = 2130903115;

        public static int rainfall_map_select_type_option_data_link_tc = 2130903116;

        public static int rainfall_map_select_type_option_en = 2130903117;

        public static int rainfall_map_select_type_option_sc = 2130903118;

        public static int rainfall_map_select_type_option_tc = 2130903119;

        public static int sevenday_weekday = 2130903120;

        public static int sevenday_weekday_en = 2130903121;

        public static int sevenday_weekday_in_widget = 2130903122;

        public static int sevenday_weekday_in_widget_en = 2130903123;

        public static int sevenday_weekday_in_widget_sc = 2130903124;

        public static int sevenday_weekday_in_widget_tc = 2130903125;

        public static int sevenday_weekday_long = 2130903126;

        public static int sevenday_weekday_long_en = 2130903127;

        public static int sevenday_weekday_long_sc = 2130903128;

        public static int sevenday_weekday_long_tc = 2130903129;

        public static int sevenday_weekday_sc = 2130903130;

        public static int sevenday_weekday_tc = 2130903131;

        public static int tide_chart_station = 2130903132;

        public static int tide_day_of_week = 2130903133;

        public static int tide_day_of_week_en = 2130903134;

        public static int tide_day_of_week_sc = 2130903135;

        public static int tide_day_of_week_tc = 2130903136;

        public static int tide_predicted_image_file = 2130903137;

        public static int tide_station_ids = 2130903138;

        public static int voicebot_dr_tin_bg = 2130903139;

        public static int voicebot_dr_tin_hearing = 2130903140;

        public static int voicebot_homepage_dr_tin_icon = 2130903141;

        public static int voicebot_loading = 2130903142;

        public static int voicebot_wave = 2130903143;

        public static int warningsetting_section_title_en = 2130903144;

        public static int warningsetting_section_title_sc = 2130903145;

        public static int warningsetting_section_title_tc = 2130903146;

        public static int warningsetting_warning_title_en = 2130903147;

        public static int warningsetting_warning_title_sc = 2130903148;

        public static int warningsetting_warning_title_tc = 2130903149;

        public static int wwis_icon = 2130903150;
    }

    public static final class attr {
        private attr() {
        }

        public static int animationDuration = 2130968641;

        public static int arwfColor1 = 2130968649;

        public static int arwfColor2 = 2130968650;

        public static int backgroundColor = 2130968664;

        public static int backgroundColorInverse = 2130968665;

        public static int base_background_color = 2130968698;

        public static int base_background_highlight_color = 2130968699;

        public static int base_button_bg_color = 2130968700;

        public static int base_button_highlight_bg_color = 2130968701;

        public static int base_button_highlight_text_color = 2130968702;

        public static int base_button_text_color = 2130968703;

        public static int base_card_bg_color = 2130968704;

        public static int base_divider_color = 2130968705;

        public static int base_text_color = 2130968706;

        public static int base_text_highlight_color = 2130968707;

        public static int base_text_inverse_color = 2130968708;

        public static int bottomSheetBGColor = 2130968732;

        public static int bottomShortcutColor = 2130968736;

        public static int buttonColor = 2130968754;

        public static int checkBoxColor = 2130968790;

        public static int checkBoxColorChecked = 2130968791;

        public static int collapsedHeight = 2130968853;

        public static int content = 2130968959;

        public static int dialogBGColor = 2130969032;

        public static int dividerColor = 2130969044;

        public static int dividerColorInverse = 2130969045;

        public static int drawerBackgroundColor = 2130969069;

        public static int handle = 2130969255;

        public static int hkoColorDrawerCaption = 2130969273;

        public static int hkoColorDrawerTitle = 2130969274;

        public static int hkoHorizontalLogo = 2130969275;

        public static int homepageARWFLineColor = 2130969278;

        public static int homepageBottomSheetHandlerColor = 2130969279;

        public static int homepageBottomSheetTopDialogDrawable = 2130969280;

        public static int homepageBottomShortcutImgTintColor = 2130969281;

        public static int homepageCardBGBorderColor = 2130969282;

        public static int homepageCardBGColor = 2130969283;

        public static int homepageCardBorderDrawable = 2130969284;

        public static int homepageColor1 = 2130969285;

        public static int homepageColor2 = 2130969286;

        public static int homepageColor3 = 2130969287;

        public static int homepageDividerColor = 2130969288;

        public static int homepageDividerColor2 = 2130969289;

        public static int homepageDrawerBGColor = 2130969290;

        public static int homepageDrawerHeaderBGColor = 2130969291;

        public static int homepageDrawerHeaderHighlightBGColor = 2130969292;

        public static int homepageDrawerTextColor = 2130969293;

        public static int homepageNowcastColor1 = 2130969294;

        public static int homepageNowcastColor2 = 2130969295;

        public static int homepagePromotionShortcutBorderDrawable = 2130969296;

        public static int homepageTabOffDrawable = 2130969297;

        public static int homepageTabOffTextColor = 2130969298;

        public static int homepageTabOnDrawable = 2130969299;

        public static int homepageTabOnTextColor = 2130969300;

        public static int layerColor = 2130969394;

        public static int listDivider = 2130969480;

        public static int listItemBGColor = 2130969482;

        public static int listTitleBGColor = 2130969506;

        public static int localFeltColor = 2130969508;

        public static int map = 2130969513;

        public static int menuIconColor = 2130969596;

        public static int nowcastLegend = 2130969676;

        public static int ps_text_size_12 = 2130969766;

        public static int ps_text_size_14 = 2130969767;

        public static int ps_text_size_15 = 2130969768;

        public static int ps_text_size_16 = 2130969769;

        public static int ps_text_size_180 = 2130969770;

        public static int ps_text_size_40 = 2130969771;

        public static int ps_text_size_43 = 2130969772;

        public static int ps_text_size_48 = 2130969773;

        public static int roundedTopDialogDrawable = 2130969814;

        public static int stationListBGColor = 2130969935;

        public static int stationListBGHighlightColor = 2130969936;

        public static int textAppearanceAppCompatBody = 2130970007;

        public static int textAppearanceAppCompatCaption = 2130970008;

        public static int textAppearanceAppCompatHeadline = 2130970009;

        public static int textAppearanceAppCompatSubhead = 2130970010;

        public static int textAppearanceAppCompatTitle = 2130970011;

        public static int textColor = 2130970070;

        public static int textColorAlert = 2130970071;

        public static int textColorDark = 2130970073;

        public static int textColorDisabled = 2130970074;

        public static int textColorInverse = 2130970075;

        public static int textColorUnselected = 2130970077;

        public static int text_size_0_5 = 2130970094;

        public static int text_size_1 = 2130970095;

        public static int text_size_10 = 2130970096;

        public static int text_size_12 = 2130970097;

        public static int text_size_13 = 2130970098;

        public static int text_size_14 = 2130970099;

        public static int text_size_14_5 = 2130970100;

        public static int text_size_15 = 2130970101;

        public static int text_size_15_5 = 2130970102;

        public static int text_size_16 = 2130970103;

        public static int text_size_16_5 = 2130970104;

        public static int text_size_17 = 2130970105;

        public static int text_size_18 = 2130970106;

        public static int text_size_20 = 2130970107;

        public static int text_size_200 = 2130970108;

        public static int text_size_22 = 2130970109;

        public static int text_size_24 = 2130970110;

        public static int text_size_26 = 2130970111;

        public static int text_size_28 = 2130970112;

        public static int text_size_30 = 2130970113;

        public static int text_size_32 = 2130970114;

        public static int text_size_34 = 2130970115;

        public static int text_size_36 = 2130970116;

        public static int text_size_38 = 2130970117;

        public static int text_size_40 = 2130970118;

        public static int text_size_42 = 2130970119;

        public static int text_size_43 = 2130970120;

        public static int text_size_44 = 2130970121;

        public static int text_size_46 = 2130970122;

        public static int text_size_48 = 2130970123;

        public static int text_size_50 = 2130970124;

        public static int text_size_60 = 2130970125;

        public static int text_size_96 = 2130970126;

        public static int themeColor = 2130970132;

        public static int themeColorInverse = 2130970133;

        public static int todayWarningBGColor = 2130970179;

        public static int toolbarItemColor = 2130970182;

        public static int triangleEdgeBias = 2130970226;

        public static int triangleEdgeColor = 2130970227;

        public static int triangleEdgeLength = 2130970228;

        public static int triangleEdgeRadius = 2130970229;
    }

    public static final class bool {
        private bool() {
        }

        public static int config_materialPreferenceIconSpaceReserved = 2131034114;

        public static int isGMS = 2131034118;

        public static int isHMS = 2131034119;
    }
}
