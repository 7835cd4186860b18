package hko.CalleVo_v1_0;

// The generated resource-ID holder, with one nested class of resource ID constants
// for each resource type.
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

    public static final class dimen {
        private dimen() {
        }

        public static int dp_390 = 0x7f0701f9;

        public static int dp_391 = 0x7f0701fa;

        public static int dp_392 = 0x7f0701fb;

        public static int dp_393 = 0x7f0701fc;

        public static int dp_394 = 0x7f0701fd;

        public static int dp_395 = 0x7f0701fe;

        public static int dp_396 = 0x7f0701ff;

        public static int dp_397 = 0x7f070200;

        public static int dp_398 = 0x7f070201;

        public static int dp_399 = 0x7f070202;

        public static int dp_39_5 = 0x7f070203;

        public static int dp_3_5 = 0x7f070204;

        public static int dp_4 = 0x7f070205;

        public static int dp_40 = 0x7f070206;

        public static int dp_400 = 0x7f070207;

        public static int dp_401 = 0x7f070208;

        public static int dp_402 = 0x7f070209;

        public static int dp_403 = 0x7f07020a;

        public static int dp_404 = 0x7f07020b;

        public static int dp_405 = 0x7f07020c;

        public static int dp_406 = 0x7f07020d;

        public static int dp_407 = 0x7f07020e;

        public static int dp_408 = 0x7f07020f;

        public static int dp_409 = 0x7f070210;

        public static int dp_40_5 = 0x7f070211;

        public static int dp_41 = 0x7f070212;

        public static int dp_410 = 0x7f070213;

        public static int dp_411 = 0x7f070214;

        public static int dp_412 = 0x7f070215;

        public static int dp_413 = 0x7f070216;

        public static int dp_414 = 0x7f070217;

        public static int dp_415 = 0x7f070218;

        public static int dp_416 = 0x7f070219;

        public static int dp_417 = 0x7f07021a;

        public static int dp_418 = 0x7f07021b;

        public static int dp_419 = 0x7f07021c;

        public static int dp_41_5 = 0x7f07021d;

        public static int dp_42 = 0x7f07021e;

        public static int dp_420 = 0x7f07021f;

        public static int dp_421 = 0x7f070220;

        public static int dp_422 = 0x7f070221;

        public static int dp_423 = 0x7f070222;

        public static int dp_424 = 0x7f070223;

        public static int dp_425 = 0x7f070224;

        public static int dp_426 = 0x7f070225;

        public static int dp_427 = 0x7f070226;

        public static int dp_428 = 0x7f070227;

        public static int dp_429 = 0x7f070228;

        public static int dp_42_5 = 0x7f070229;

        public static int dp_43 = 0x7f07022a;

        public static int dp_430 = 0x7f07022b;

        public static int dp_431 = 0x7f07022c;

        public static int dp_432 = 0x7f07022d;

        public static int dp_433 = 0x7f07022e;

        public static int dp_434 = 0x7f07022f;

        public static int dp_435 = 0x7f070230;

        public static int dp_436 = 0x7f070231;

        public static int dp_437 = 0x7f070232;

        public static int dp_438 = 0x7f070233;

        public static int dp_439 = 0x7f070234;

        public static int dp_43_5 = 0x7f070235;

        public static int dp_44 = 0x7f070236;

        public static int dp_440 = 0x7f070237;

        public static int dp_441 = 0x7f070238;

        public static int dp_442 = 0x7f070239;

        public static int dp_443 = 0x7f07023a;

        public static int dp_444 = 0x7f07023b;

        public static int dp_445 = 0x7f07023c;

        public static int dp_446 = 0x7f07023d;

        public static int dp_447 = 0x7f07023e;

        public static int dp_448 = 0x7f07023f;

        public static int dp_449 = 0x7f070240;

        public static int dp_44_5 = 0x7f070241;

        public static int dp_45 = 0x7f070242;

        public static int dp_450 = 0x7f070243;

        public static int dp_451 = 0x7f070244;

        public static int dp_452 = 0x7f070245;

        public static int dp_453 = 0x7f070246;

        public static int dp_454 = 0x7f070247;

        public static int dp_455 = 0x7f070248;

        public static int dp_456 = 0x7f070249;

        public static int dp_457 = 0x7f07024a;

        public static int dp_458 = 0x7f07024b;

        public static int dp_459 = 0x7f07024c;

        public static int dp_45_5 = 0x7f07024d;

        public static int dp_46 = 0x7f07024e;

        public static int dp_460 = 0x7f07024f;

        public static int dp_461 = 0x7f070250;

        public static int dp_462 = 0x7f070251;

        public static int dp_463 = 0x7f070252;

        public static int dp_464 = 0x7f070253;

        public static int dp_465 = 0x7f070254;

        public static int dp_466 = 0x7f070255;

        public static int dp_467 = 0x7f070256;

        public static int dp_468 = 0x7f070257;

        public static int dp_469 = 0x7f070258;

        public static int dp_46_5 = 0x7f070259;

        public static int dp_47 = 0x7f07025a;

        public static int dp_470 = 0x7f07025b;

        public static int dp_471 = 0x7f07025c;

        public static int dp_472 = 0x7f07025d;

        public static int dp_473 = 0x7f07025e;

        public static int dp_474 = 0x7f07025f;

        public static int dp_475 = 0x7f070260;

        public static int dp_476 = 0x7f070261;

        public static int dp_477 = 0x7f070262;

        public static int dp_478 = 0x7f070263;

        public static int dp_479 = 0x7f070264;

        public static int dp_47_5 = 0x7f070265;

        public static int dp_48 = 0x7f070266;

        public static int dp_480 = 0x7f070267;

        public static int dp_481 = 0x7f070268;

        public static int dp_482 = 0x7f070269;

        public static int dp_483 = 0x7f07026a;

        public static int dp_484 = 0x7f07026b;

        public static int dp_485 = 0x7f07026c;

        public static int dp_486 = 0x7f07026d;

        public static int dp_487 = 0x7f07026e;

        public static int dp_488 = 0x7f07026f;

        public static int dp_489 = 0x7f070270;

        public static int dp_48_5 = 0x7f070271;

        public static int dp_49 = 0x7f070272;

        public static int dp_490 = 0x7f070273;

        public static int dp_491 = 0x7f070274;

        public static int dp_492 = 0x7f070275;

        public static int dp_493 = 0x7f070276;

        public static int dp_494 = 0x7f070277;

        public static int dp_495 = 0x7f070278;

        public static int dp_496 = 0x7f070279;

        public static int dp_497 = 0x7f07027a;

        public static int dp_498 = 0x7f07027b;

        public static int dp_499 = 0x7f07027c;

        public static int dp_49_5 = 0x7f07027d;

        public static int dp_4_5 = 0x7f07027e;

        public static int dp_5 = 0x7f07027f;

        public static int dp_50 = 0x7f070280;

        public static int dp_500 = 0x7f070281;

        public static int dp_501 = 0x7f070282;

        public static int dp_502 = 0x7f070283;

        public static int dp_503 = 0x7f070284;

        public static int dp_504 = 0x7f070285;

        public static int dp_505 = 0x7f070286;

        public static int dp_506 = 0x7f070287;

        public static int dp_507 = 0x7f070288;

        public static int dp_508 = 0x7f070289;

        public static int dp_509 = 0x7f07028a;

        public static int dp_50_5 = 0x7f07028b;

        public static int dp_51 = 0x7f07028c;

        public static int dp_510 = 0x7f07028d;

        public static int dp_511 = 0x7f07028e;

        public static int dp_512 = 0x7f07028f;

        public static int dp_513 = 0x7f070290;

        public static int dp_514 = 0x7f070291;

        public static int dp_515 = 0x7f070292;

        public static int dp_516 = 0x7f070293;

        public static int dp_517 = 0x7f070294;

        public static int dp_518 = 0x7f070295;

        public static int dp_519 = 0x7f070296;

        public static int dp_51_5 = 0x7f070297;

        public static int dp_52 = 0x7f070298;

        public static int dp_520 = 0x7f070299;

        public static int dp_521 = 0x7f07029a;

        public static int dp_522 = 0x7f07029b;

        public static int dp_523 = 0x7f07029c;

        public static int dp_524 = 0x7f07029d;

        public static int dp_525 = 0x7f07029e;

        public static int dp_526 = 0x7f07029f;

        public static int dp_527 = 0x7f0702a0;

        public static int dp_528 = 0x7f0702a1;

        public static int dp_529 = 0x7f0702a2;

        public static int dp_52_5 = 0x7f0702a3;

        public static int dp_53 = 0x7f0702a4;

        public static int dp_530 = 0x7f0702a5;

        public static int dp_531 = 0x7f0702a6;

        public static int dp_532 = 0x7f0702a7;

        public static int dp_533 = 0x7f0702a8;

        public static int dp_534 = 0x7f0702a9;

        public static int dp_535 = 0x7f0702aa;

        public static int dp_536 = 0x7f0702ab;

        public static int dp_537 = 0x7f0702ac;

        public static int dp_538 = 0x7f0702ad;

        public static int dp_539 = 0x7f0702ae;

        public static int dp_53_5 = 0x7f0702af;

        public static int dp_54 = 0x7f0702b0;

        public static int dp_540 = 0x7f0702b1;

        public static int dp_541 = 0x7f0702b2;

        public static int dp_542 = 0x7f0702b3;

        public static int dp_543 = 0x7f0702b4;

        public static int dp_544 = 0x7f0702b5;

        public static int dp_545 = 0x7f0702b6;

        public static int dp_546 = 0x7f0702b7;

        public static int dp_547 = 0x7f0702b8;

        public static int dp_548 = 0x7f0702b9;

        public static int dp_549 = 0x7f0702ba;

        public static int dp_54_5 = 0x7f0702bb;

        public static int dp_55 = 0x7f0702bc;

        public static int dp_550 = 0x7f0702bd;

        public static int dp_551 = 0x7f0702be;

        public static int dp_552 = 0x7f0702bf;

        public static int dp_553 = 0x7f0702c0;

        public static int dp_554 = 0x7f0702c1;

        public static int dp_555 = 0x7f0702c2;

        public static int dp_556 = 0x7f0702c3;

        public static int dp_557 = 0x7f0702c4;

        public static int dp_558 = 0x7f0702c5;

        public static int dp_559 = 0x7f0702c6;

        public static int dp_55_5 = 0x7f0702c7;

        public static int dp_56 = 0x7f0702c8;

        public static int dp_560 = 0x7f0702c9;

        public static int dp_561 = 0x7f0702ca;

        public static int dp_562 = 0x7f0702cb;

        public static int dp_563 = 0x7f0702cc;

        public static int dp_564 = 0x7f0702cd;

        public static int dp_565 = 0x7f0702ce;

        public static int dp_566 = 0x7f0702cf;

        public static int dp_567 = 0x7f0702d0;

        public static int dp_568 = 0x7f0702d1;

        public static int dp_569 = 0x7f0702d2;

        public static int dp_56_5 = 0x7f0702d3;

        public static int dp_57 = 0x7f0702d4;

        public static int dp_570 = 0x7f0702d5;

        public static int dp_571 = 0x7f0702d6;

        public static int dp_572 = 0x7f0702d7;

        public static int dp_573 = 0x7f0702d8;

        public static int dp_574 = 0x7f0702d9;

        public static int dp_575 = 0x7f0702da;

        public static int dp_576 = 0x7f0702db;

        public static int dp_577 = 0x7f0702dc;

        public static int dp_578 = 0x7f0702dd;

        public static int dp_579 = 0x7f0702de;

        public static int dp_57_5 = 0x7f0702df;

        public static int dp_58 = 0x7f0702e0;

        public static int dp_580 = 0x7f0702e1;

        public static int dp_581 = 0x7f0702e2;

        public static int dp_582 = 0x7f0702e3;

        public static int dp_583 = 0x7f0702e4;

        public static int dp_584 = 0x7f0702e5;

        public static int dp_585 = 0x7f0702e6;

        public static int dp_586 = 0x7f0702e7;

        public static int dp_587 = 0x7f0702e8;

        public static int dp_588 = 0x7f0702e9;

        public static int dp_589 = 0x7f0702ea;

        public static int dp_58_5 = 0x7f0702eb;

        public static int dp_59 = 0x7f0702ec;

        public static int dp_590 = 0x7f0702ed;

        public static int dp_591 = 0x7f0702ee;

        public static int dp_592 = 0x7f0702ef;

        public static int dp_593 = 0x7f0702f0;

        public static int dp_594 = 0x7f0702f1;

        public static int dp_595 = 0x7f0702f2;

        public static int dp_596 = 0x7f0702f3;

        public static int dp_597 = 0x7f0702f4;

        public static int dp_598 = 0x7f0702f5;

        public static int dp_599 = 0x7f0702f6;

        public static int dp_59_5 = 0x7f0702f7;

        public static int dp_5_5 = 0x7f0702f8;

        public static int dp_6 = 0x7f0702f9;

        public static int dp_60 = 0x7f0702fa;

        public static int dp_600 = 0x7f0702fb;

        public static int dp_601 = 0x7f0702fc;

        public static int dp_602 = 0x7f0702fd;

        public static int dp_603 = 0x7f0702fe;

        public static int dp_604 = 0x7f0702ff;

        public static int dp_605 = 0x7f070300;

        public static int dp_606 = 0x7f070301;

        public static int dp_607 = 0x7f070302;

        public static int dp_608 = 0x7f070303;

        public static int dp_609 = 0x7f070304;

        public static int dp_60_5 = 0x7f070305;

        public static int dp_61 = 0x7f070306;

        public static int dp_610 = 0x7f070307;

        public static int dp_611 = 0x7f070308;

        public static int dp_612 = 0x7f070309;

        public static int dp_613 = 0x7f07030a;

        public static int dp_614 = 0x7f07030b;

        public static int dp_615 = 0x7f07030c;

        public static int dp_616 = 0x7f07030d;

        public static int dp_617 = 0x7f07030e;

        public static int dp_618 = 0x7f07030f;

        public static int dp_619 = 0x7f070310;

        public static int dp_61_5 = 0x7f070311;

        public static int dp_62 = 0x7f070312;

        public static int dp_620 = 0x7f070313;

        public static int dp_621 = 0x7f070314;

        public static int dp_622 = 0x7f070315;

        public static int dp_623 = 0x7f070316;

        public static int dp_624 = 0x7f070317;

        public static int dp_625 = 0x7f070318;

        public static int dp_626 = 0x7f070319;

        public static int dp_627 = 0x7f07031a;

        public static int dp_628 = 0x7f07031b;

        public static int dp_629 = 0x7f07031c;

        public static int dp_62_5 = 0x7f07031d;

        public static int dp_63 = 0x7f07031e;

        public static int dp_630 = 0x7f07031f;

        public static int dp_631 = 0x7f070320;

        public static int dp_632 = 0x7f070321;

        public static int dp_633 = 0x7f070322;

        public static int dp_634 = 0x7f070323;

        public static int dp_635 = 0x7f070324;

        public static int dp_636 = 0x7f070325;

        public static int dp_637 = 0x7f070326;

        public static int dp_638 = 0x7f070327;

        public static int dp_639 = 0x7f070328;

        public static int dp_63_5 = 0x7f070329;

        public static int dp_64 = 0x7f07032a;

        public static int dp_640 = 0x7f07032b;

        public static int dp_641 = 0x7f07032c;

        public static int dp_642 = 0x7f07032d;

        public static int dp_643 = 0x7f07032e;

        public static int dp_644 = 0x7f07032f;

        public static int dp_645 = 0x7f070330;

        public static int dp_646 = 0x7f070331;

        public static int dp_647 = 0x7f070332;

        public static int dp_648 = 0x7f070333;

        public static int dp_649 = 0x7f070334;

        public static int dp_64_5 = 0x7f070335;

        public static int dp_65 = 0x7f070336;

        public static int dp_650 = 0x7f070337;

        public static int dp_651 = 0x7f070338;

        public static int dp_652 = 0x7f070339;

        public static int dp_653 = 0x7f07033a;

        public static int dp_654 = 0x7f07033b;

        public static int dp_655 = 0x7f07033c;

        public static int dp_656 = 0x7f07033d;

        public static int dp_657 = 0x7f07033e;

        public static int dp_658 = 0x7f07033f;

        public static int dp_659 = 0x7f070340;

        public static int dp_65_5 = 0x7f070341;

        public static int dp_66 = 0x7f070342;

        public static int dp_660 = 0x7f070343;

        public static int dp_661 = 0x7f070344;

        public static int dp_662 = 0x7f070345;

        public static int dp_663 = 0x7f070346;

        public static int dp_664 = 0x7f070347;

        public static int dp_665 = 0x7f070348;

        public static int dp_666 = 0x7f070349;

        public static int dp_667 = 0x7f07034a;

        public static int dp_668 = 0x7f07034b;

        public static int dp_669 = 0x7f07034c;

        public static int dp_66_5 = 0x7f07034d;

        public static int dp_67 = 0x7f07034e;

        public static int dp_670 = 0x7f07034f;

        public static int dp_671 = 0x7f070350;

        public static int dp_672 = 0x7f070351;

        public static int dp_673 = 0x7f070352;

        public static int dp_674 = 0x7f070353;

        public static int dp_675 = 0x7f070354;

        public static int dp_676 = 0x7f070355;

        public static int dp_677 = 0x7f070356;

        public static int dp_678 = 0x7f070357;

        public static int dp_679 = 0x7f070358;

        public static int dp_67_5 = 0x7f070359;

        public static int dp_68 = 0x7f07035a;

        public static int dp_680 = 0x7f07035b;

        public static int dp_681 = 0x7f07035c;

        public static int dp_682 = 0x7f07035d;

        public static int dp_683 = 0x7f07035e;

        public static int dp_684 = 0x7f07035f;

        public static int dp_685 = 0x7f070360;

        public static int dp_686 = 0x7f070361;

        public static int dp_687 = 0x7f070362;

        public static int dp_688 = 0x7f070363;

        public static int dp_689 = 0x7f070364;

        public static int dp_68_5 = 0x7f070365;

        public static int dp_69 = 0x7f070366;

        public static int dp_690 = 0x7f070367;

        public static int dp_691 = 0x7f070368;

        public static int dp_692 = 0x7f070369;

        public static int dp_693 = 0x7f07036a;

        public static int dp_694 = 0x7f07036b;

        public static int dp_695 = 0x7f07036c;

        public static int dp_696 = 0x7f07036d;

        public static int dp_697 = 0x7f07036e;

        public static int dp_698 = 0x7f07036f;

        public static int dp_699 = 0x7f070370;

        public static int dp_69_5 = 0x7f070371;

        public static int dp_6_5 = 0x7f070372;

        public static int dp_7 = 0x7f070373;

        public static int dp_70 = 0x7f070374;

        public static int dp_700 = 0x7f070375;

        public static int dp_701 = 0x7f070376;

        public static int dp_702 = 0x7f070377;

        public static int dp_703 = 0x7f070378;

        public static int dp_704 = 0x7f070379;

        public static int dp_705 = 0x7f07037a;

        public static int dp_706 = 0x7f07037b;

        public static int dp_707 = 0x7f07037c;

        public static int dp_708 = 0x7f07037d;

        public static int dp_709 = 0x7f07037e;

        public static int dp_70_5 = 0x7f07037f;

        public static int dp_71 = 0x7f070380;

        public static int dp_710 = 0x7f070381;

        public static int dp_711 = 0x7f070382;

        public static int dp_712 = 0x7f070383;

        public static int dp_713 = 0x7f070384;

        public static int dp_714 = 0x7f070385;

        public static int dp_715 = 0x7f070386;

        public static int dp_716 = 0x7f070387;

        public static int dp_717 = 0x7f070388;

        public static int dp_718 = 0x7f070389;

        public static int dp_719 = 0x7f07038a;

        public static int dp_71_5 = 0x7f07038b;

        public static int dp_72 = 0x7f07038c;

        public static int dp_720 = 0x7f07038d;

        public static int dp_721 = 0x7f07038e;

        public static int dp_722 = 0x7f07038f;

        public static int dp_723 = 0x7f070390;

        public static int dp_724 = 0x7f070391;

        public static int dp_725 = 0x7f070392;

        public static int dp_726 = 0x7f070393;

        public static int dp_727 = 0x7f070394;

        public static int dp_728 = 0x7f070395;

        public static int dp_729 = 0x7f070396;

        public static int dp_72_5 = 0x7f070397;

        public static int dp_73 = 0x7f070398;

        public static int dp_730 = 0x7f070399;

        public static int dp_731 = 0x7f07039a;

        public static int dp_732 = 0x7f07039b;

        public static int dp_733 = 0x7f07039c;

        public static int dp_734 = 0x7f07039d;

        public static int dp_735 = 0x7f07039e;

        public static int dp_736 = 0x7f07039f;

        public static int dp_737 = 0x7f0703a0;

        public static int dp_738 = 0x7f0703a1;

        public static int dp_739 = 0x7f0703a2;

        public static int dp_73_5 = 0x7f0703a3;

        public static int dp_74 = 0x7f0703a4;

        public static int dp_740 = 0x7f0703a5;

        public static int dp_741 = 0x7f0703a6;

        public static int dp_742 = 0x7f0703a7;

        public static int dp_743 = 0x7f0703a8;

        public static int dp_744 = 0x7f0703a9;

        public static int dp_745 = 0x7f0703aa;

        public static int dp_746 = 0x7f0703ab;

        public static int dp_747 = 0x7f0703ac;

        public static int dp_748 = 0x7f0703ad;

        public static int dp_749 = 0x7f0703ae;

        public static int dp_74_5 = 0x7f0703af;

        public static int dp_75 = 0x7f0703b0;

        public static int dp_750 = 0x7f0703b1;

        public static int dp_751 = 0x7f0703b2;

        public static int dp_752 = 0x7f0703b3;

        public static int dp_753 = 0x7f0703b4;

        public static int dp_754 = 0x7f0703b5;

        public static int dp_755 = 0x7f0703b6;

        public static int dp_756 = 0x7f0703b7;

        public static int dp_757 = 0x7f0703b8;

        public static int dp_758 = 0x7f0703b9;

        public static int dp_759 = 0x7f0703ba;

        public static int dp_75_5 = 0x7f0703bb;

        public static int dp_76 = 0x7f0703bc;

        public static int dp_760 = 0x7f0703bd;

        public static int dp_761 = 0x7f0703be;

        public static int dp_762 = 0x7f0703bf;

        public static int dp_763 = 0x7f0703c0;

        public static int dp_764 = 0x7f0703c1;

        public static int dp_765 = 0x7f0703c2;

        public static int dp_766 = 0x7f0703c3;

        public static int dp_767 = 0x7f0703c4;

        public static int dp_768 = 0x7f0703c5;

        public static int dp_769 = 0x7f0703c6;

        public static int dp_76_5 = 0x7f0703c7;

        public static int dp_77 = 0x7f0703c8;

        public static int dp_770 = 0x7f0703c9;

        public static int dp_771 = 0x7f0703ca;

        public static int dp_772 = 0x7f0703cb;

        public static int dp_773 = 0x7f0703cc;

        public static int dp_774 = 0x7f0703cd;

        public static int dp_775 = 0x7f0703ce;

        public static int dp_776 = 0x7f0703cf;

        public static int dp_777 = 0x7f0703d0;

        public static int dp_778 = 0x7f0703d1;

        public static int dp_779 = 0x7f0703d2;

        public static int dp_77_5 = 0x7f0703d3;

        public static int dp_78 = 0x7f0703d4;

        public static int dp_780 = 0x7f0703d5;

        public static int dp_781 = 0x7f0703d6;

        public static int dp_782 = 0x7f0703d7;

        public static int dp_783 = 0x7f0703d8;

        public static int dp_784 = 0x7f0703d9;

        public static int dp_785 = 0x7f0703da;

        public static int dp_786 = 0x7f0703db;

        public static int dp_787 = 0x7f0703dc;

        public static int dp_788 = 0x7f0703dd;

        public static int dp_789 = 0x7f0703de;

        public static int dp_78_5 = 0x7f0703df;

        public static int dp_79 = 0x7f0703e0;

        public static int dp_790 = 0x7f0703e1;

        public static int dp_791 = 0x7f0703e2;

        public static int dp_792 = 0x7f0703e3;

        public static int dp_793 = 0x7f0703e4;

        public static int dp_794 = 0x7f0703e5;

        public static int dp_795 = 0x7f0703e6;

        public static int dp_796 = 0x7f0703e7;

        public static int dp_797 = 0x7f0703e8;

        public static int dp_798 = 0x7f0703e9;

        public static int dp_799 = 0x7f0703ea;

        public static int dp_79_5 = 0x7f0703eb;

        public static int dp_7_5 = 0x7f0703ec;

        public static int dp_8 = 0x7f0703ed;

        public static int dp_80 = 0x7f0703ee;

        public static int dp_800 = 0x7f0703ef;

        public static int dp_801 = 0x7f0703f0;

        public static int dp_802 = 0x7f0703f1;

        public static int dp_803 = 0x7f0703f2;

        public static int dp_804 = 0x7f0703f3;

        public static int dp_805 = 0x7f0703f4;

        public static int dp_806 = 0x7f0703f5;

        public static int dp_807 = 0x7f0703f6;

        public static int dp_808 = 0x7f0703f7;

        public static int dp_809 = 0x7f0703f8;

        public static int dp_80_5 = 0x7f0703f9;

        public static int dp_81 = 0x7f0703fa;

        public static int dp_810 = 0x7f0703fb;

        public static int dp_811 = 0x7f0703fc;

        public static int dp_812 = 0x7f0703fd;

        public static int dp_813 = 0x7f0703fe;

        public static int dp_814 = 0x7f0703ff;

        public static int dp_815 = 0x7f070400;

        public static int dp_816 = 0x7f070401;

        public static int dp_817 = 0x7f070402;

        public static int dp_818 = 0x7f070403;

        public static int dp_819 = 0x7f070404;

        public static int dp_81_5 = 0x7f070405;

        public static int dp_82 = 0x7f070406;

        public static int dp_820 = 0x7f070407;

        public static int dp_821 = 0x7f070408;

        public static int dp_822 = 0x7f070409;

        public static int dp_823 = 0x7f07040a;

        public static int dp_824 = 0x7f07040b;

        public static int dp_825 = 0x7f07040c;

        public static int ps_dp_30 = 0x7f0709bf;

        public static int ps_dp_300 = 0x7f0709c0;

        public static int ps_dp_301 = 0x7f0709c1;

        public static int ps_dp_302 = 0x7f0709c2;

        public static int ps_dp_303 = 0x7f0709c3;

        public static int ps_dp_304 = 0x7f0709c4;

        public static int ps_dp_305 = 0x7f0709c5;

        public static int ps_dp_306 = 0x7f0709c6;

        public static int ps_dp_307 = 0x7f0709c7;

        public static int ps_dp_308 = 0x7f0709c8;

        public static int ps_dp_309 = 0x7f0709c9;

        public static int ps_dp_30_5 = 0x7f0709ca;

        public static int ps_dp_31 = 0x7f0709cb;

        public static int ps_dp_310 = 0x7f0709cc;

        public static int ps_dp_311 = 0x7f0709cd;

        public static int ps_dp_312 = 0x7f0709ce;

        public static int ps_dp_313 = 0x7f0709cf;

        public static int ps_dp_314 = 0x7f0709d0;

        public static int ps_dp_315 = 0x7f0709d1;

        public static int ps_dp_316 = 0x7f0709d2;

        public static int ps_dp_317 = 0x7f0709d3;

        public static int ps_dp_318 = 0x7f0709d4;

        public static int ps_dp_319 = 0x7f0709d5;

        public static int ps_dp_31_5 = 0x7f0709d6;

        public static int ps_dp_32 = 0x7f0709d7;

        public static int ps_dp_320 = 0x7f0709d8;

        public static int ps_dp_321 = 0x7f0709d9;

        public static int ps_dp_322 = 0x7f0709da;

        public static int ps_dp_323 = 0x7f0709db;

        public static int ps_dp_324 = 0x7f0709dc;

        public static int ps_dp_325 = 0x7f0709dd;

        public static int ps_dp_326 = 0x7f0709de;

        public static int ps_dp_327 = 0x7f0709df;

        public static int ps_dp_328 = 0x7f0709e0;

        public static int ps_dp_329 = 0x7f0709e1;

        public static int ps_dp_32_5 = 0x7f0709e2;

        public static int ps_dp_33 = 0x7f0709e3;

        public static int ps_dp_330 = 0x7f0709e4;

        public static int ps_dp_331 = 0x7f0709e5;

        public static int ps_dp_332 = 0x7f0709e6;

        public static int ps_dp_333 = 0x7f0709e7;

        public static int ps_dp_334 = 0x7f0709e8;

        public static int ps_dp_335 = 0x7f0709e9;

        public static int ps_dp_336 = 0x7f0709ea;

        public static int ps_dp_337 = 0x7f0709eb;

        public static int ps_dp_338 = 0x7f0709ec;

        public static int ps_dp_339 = 0x7f0709ed;

        public static int ps_dp_33_5 = 0x7f0709ee;

        public static int ps_dp_34 = 0x7f0709ef;

        public static int ps_dp_340 = 0x7f0709f0;

        public static int ps_dp_341 = 0x7f0709f1;

        public static int ps_dp_342 = 0x7f0709f2;

        public static int ps_dp_343 = 0x7f0709f3;

        public static int ps_dp_344 = 0x7f0709f4;

        public static int ps_dp_345 = 0x7f0709f5;

        public static int ps_dp_346 = 0x7f0709f6;

        public static int ps_dp_347 = 0x7f0709f7;

        public static int ps_dp_348 = 0x7f0709f8;

        public static int ps_dp_349 = 0x7f0709f9;

        public static int ps_dp_34_5 = 0x7f0709fa;

        public static int ps_dp_35 = 0x7f0709fb;

        public static int ps_dp_350 = 0x7f0709fc;

        public static int ps_dp_351 = 0x7f0709fd;

        public static int ps_dp_352 = 0x7f0709fe;

        public static int ps_dp_353 = 0x7f0709ff;

        public static int ps_dp_354 = 0x7f070a00;

        public static int ps_dp_355 = 0x7f070a01;

        public static int ps_dp_356 = 0x7f070a02;

        public static int ps_dp_357 = 0x7f070a03;

        public static int ps_dp_358 = 0x7f070a04;

        public static int ps_dp_359 = 0x7f070a05;

        public static int ps_dp_35_5 = 0x7f070a06;

        public static int ps_dp_36 = 0x7f070a07;

        public static int ps_dp_360 = 0x7f070a08;

        public static int ps_dp_361 = 0x7f070a09;

        public static int ps_dp_362 = 0x7f070a0a;

        public static int ps_dp_363 = 0x7f070a0b;

        public static int ps_dp_364 = 0x7f070a0c;

        public static int ps_dp_365 = 0x7f070a0d;

        public static int ps_dp_366 = 0x7f070a0e;

        public static int ps_dp_367 = 0x7f070a0f;

        public static int ps_dp_368 = 0x7f070a10;

        public static int ps_dp_369 = 0x7f070a11;

        public static int ps_dp_36_5 = 0x7f070a12;

        public static int ps_dp_37 = 0x7f070a13;

        public static int ps_dp_370 = 0x7f070a14;

        public static int ps_dp_371 = 0x7f070a15;

        public static int ps_dp_372 = 0x7f070a16;

        public static int ps_dp_373 = 0x7f070a17;

        public static int ps_dp_374 = 0x7f070a18;

        public static int ps_dp_375 = 0x7f070a19;

        public static int ps_dp_376 = 0x7f070a1a;

        public static int ps_dp_377 = 0x7f070a1b;

        public static int ps_dp_378 = 0x7f070a1c;

        public static int ps_dp_379 = 0x7f070a1d;

        public static int ps_dp_37_5 = 0x7f070a1e;

        public static int ps_dp_38 = 0x7f070a1f;

        public static int ps_dp_380 = 0x7f070a20;

        public static int ps_dp_381 = 0x7f070a21;

        public static int ps_dp_382 = 0x7f070a22;

        public static int ps_dp_383 = 0x7f070a23;

        public static int ps_dp_384 = 0x7f070a24;

        public static int ps_dp_385 = 0x7f070a25;

        public static int ps_dp_386 = 0x7f070a26;

        public static int ps_dp_387 = 0x7f070a27;

        public static int ps_dp_388 = 0x7f070a28;

        public static int ps_dp_389 = 0x7f070a29;

        public static int ps_dp_38_5 = 0x7f070a2a;

        public static int ps_dp_39 = 0x7f070a2b;

        public static int ps_dp_390 = 0x7f070a2c;

        public static int ps_dp_391 = 0x7f070a2d;

        public static int ps_dp_392 = 0x7f070a2e;

        public static int ps_dp_393 = 0x7f070a2f;

        public static int ps_dp_394 = 0x7f070a30;

        public static int ps_dp_395 = 0x7f070a31;

        public static int ps_dp_396 = 0x7f070a32;

        public static int ps_dp_397 = 0x7f070a33;

        public static int ps_dp_398 = 0x7f070a34;

        public static int ps_dp_399 = 0x7f070a35;

        public static int ps_dp_39_5 = 0x7f070a36;

        public static int ps_dp_3_5 = 0x7f070a37;

        public static int ps_dp_4 = 0x7f070a38;

        public static int ps_dp_40 = 0x7f070a39;

        public static int ps_dp_400 = 0x7f070a3a;

        public static int ps_dp_401 = 0x7f070a3b;

        public static int ps_dp_402 = 0x7f070a3c;

        public static int ps_dp_403 = 0x7f070a3d;

        public static int ps_dp_404 = 0x7f070a3e;

        public static int ps_dp_405 = 0x7f070a3f;

        public static int ps_dp_406 = 0x7f070a40;

        public static int ps_dp_407 = 0x7f070a41;

        public static int ps_dp_408 = 0x7f070a42;

        public static int ps_dp_409 = 0x7f070a43;

        public static int ps_dp_40_5 = 0x7f070a44;

        public static int ps_dp_41 = 0x7f070a45;

        public static int ps_dp_410 = 0x7f070a46;

        public static int ps_dp_411 = 0x7f070a47;

        public static int ps_dp_412 = 0x7f070a48;

        public static int ps_dp_413 = 0x7f070a49;

        public static int ps_dp_414 = 0x7f070a4a;

        public static int ps_dp_415 = 0x7f070a4b;

        public static int ps_dp_416 = 0x7f070a4c;

        public static int ps_dp_417 = 0x7f070a4d;

        public static int ps_dp_418 = 0x7f070a4e;

        public static int ps_dp_419 = 0x7f070a4f;

        public static int ps_dp_41_5 = 0x7f070a50;

        public static int ps_dp_42 = 0x7f070a51;

        public static int ps_dp_420 = 0x7f070a52;

        public static int ps_dp_421 = 0x7f070a53;

        public static int ps_dp_422 = 0x7f070a54;

        public static int ps_dp_423 = 0x7f070a55;

        public static int ps_dp_424 = 0x7f070a56;

        public static int ps_dp_425 = 0x7f070a57;

        public static int ps_dp_426 = 0x7f070a58;

        public static int ps_dp_427 = 0x7f070a59;

        public static int ps_dp_428 = 0x7f070a5a;

        public static int ps_dp_429 = 0x7f070a5b;

        public static int ps_dp_42_5 = 0x7f070a5c;

        public static int ps_dp_43 = 0x7f070a5d;

        public static int ps_dp_430 = 0x7f070a5e;

        public static int ps_dp_431 = 0x7f070a5f;

        public static int ps_dp_432 = 0x7f070a60;

        public static int ps_dp_433 = 0x7f070a61;

        public static int ps_dp_434 = 0x7f070a62;

        public static int ps_dp_435 = 0x7f070a63;

        public static int ps_dp_436 = 0x7f070a64;

        public static int ps_dp_437 = 0x7f070a65;

        public static int ps_dp_438 = 0x7f070a66;

        public static int ps_dp_439 = 0x7f070a67;

        public static int ps_dp_43_5 = 0x7f070a68;

        public static int ps_dp_44 = 0x7f070a69;

        public static int ps_dp_440 = 0x7f070a6a;

        public static int ps_dp_441 = 0x7f070a6b;

        public static int ps_dp_442 = 0x7f070a6c;

        public static int ps_dp_443 = 0x7f070a6d;

        public static int ps_dp_444 = 0x7f070a6e;

        public static int ps_dp_445 = 0x7f070a6f;

        public static int ps_dp_446 = 0x7f070a70;

        public static int ps_dp_447 = 0x7f070a71;

        public static int ps_dp_448 = 0x7f070a72;

        public static int ps_dp_449 = 0x7f070a73;

        public static int ps_dp_44_5 = 0x7f070a74;

        public static int ps_dp_45 = 0x7f070a75;

        public static int ps_dp_450 = 0x7f070a76;

        public static int ps_dp_451 = 0x7f070a77;

        public static int ps_dp_452 = 0x7f070a78;

        public static int ps_dp_453 = 0x7f070a79;

        public static int ps_dp_454 = 0x7f070a7a;

        public static int ps_dp_455 = 0x7f070a7b;

        public static int ps_dp_456 = 0x7f070a7c;

        public static int ps_dp_457 = 0x7f070a7d;

        public static int ps_dp_458 = 0x7f070a7e;

        public static int ps_dp_459 = 0x7f070a7f;

        public static int ps_dp_45_5 = 0x7f070a80;

        public static int ps_dp_46 = 0x7f070a81;

        public static int ps_dp_460 = 0x7f070a82;

        public static int ps_dp_461 = 0x7f070a83;

        public static int ps_dp_462 = 0x7f070a84;

        public static int ps_dp_463 = 0x7f070a85;

        public static int ps_dp_464 = 0x7f070a86;

        public static int ps_dp_465 = 0x7f070a87;

        public static int ps_dp_466 = 0x7f070a88;

        public static int ps_dp_467 = 0x7f070a89;

        public static int ps_dp_468 = 0x7f070a8a;

        public static int ps_dp_469 = 0x7f070a8b;

        public static int ps_dp_46_5 = 0x7f070a8c;

        public static int ps_dp_47 = 0x7f070a8d;

        public static int ps_dp_470 = 0x7f070a8e;

        public static int ps_dp_471 = 0x7f070a8f;

        public static int ps_dp_472 = 0x7f070a90;

        public static int ps_dp_473 = 0x7f070a91;

        public static int ps_dp_474 = 0x7f070a92;

        public static int ps_dp_475 = 0x7f070a93;

        public static int ps_dp_476 = 0x7f070a94;

        public static int ps_dp_477 = 0x7f070a95;

        public static int ps_dp_478 = 0x7f070a96;

        public static int ps_dp_479 = 0x7f070a97;

        public static int ps_dp_47_5 = 0x7f070a98;

        public static int ps_dp_48 = 0x7f070a99;

        public static int ps_dp_480 = 0x7f070a9a;

        public static int ps_dp_481 = 0x7f070a9b;

        public static int ps_dp_482 = 0x7f070a9c;

        public static int ps_dp_483 = 0x7f070a9d;

        public static int ps_dp_484 = 0x7f070a9e;

        public static int ps_dp_485 = 0x7f070a9f;

        public static int ps_dp_486 = 0x7f070aa0;

        public static int ps_dp_487 = 0x7f070aa1;

        public static int ps_dp_488 = 0x7f070aa2;

        public static int ps_dp_489 = 0x7f070aa3;

        public static int ps_dp_48_5 = 0x7f070aa4;

        public static int ps_dp_49 = 0x7f070aa5;

        public static int ps_dp_490 = 0x7f070aa6;

        public static int ps_dp_491 = 0x7f070aa7;

        public static int ps_dp_492 = 0x7f070aa8;

        public static int ps_dp_493 = 0x7f070aa9;

        public static int ps_dp_494 = 0x7f070aaa;

        public static int ps_dp_495 = 0x7f070aab;

        public static int ps_dp_496 = 0x7f070aac;

        public static int ps_dp_497 = 0x7f070aad;

        public static int ps_dp_498 = 0x7f070aae;

        public static int ps_dp_499 = 0x7f070aaf;

        public static int ps_dp_49_5 = 0x7f070ab0;

        public static int ps_dp_4_5 = 0x7f070ab1;

        public static int ps_dp_5 = 0x7f070ab2;

        public static int ps_dp_50 = 0x7f070ab3;

        public static int ps_dp_500 = 0x7f070ab4;

        public static int ps_dp_501 = 0x7f070ab5;

        public static int ps_dp_502 = 0x7f070ab6;

        public static int ps_dp_503 = 0x7f070ab7;

        public static int ps_dp_504 = 0x7f070ab8;

        public static int ps_dp_505 = 0x7f070ab9;

        public static int ps_dp_506 = 0x7f070aba;

        public static int ps_dp_507 = 0x7f070abb;

        public static int ps_dp_508 = 0x7f070abc;

        public static int ps_dp_509 = 0x7f070abd;

        public static int ps_dp_50_5 = 0x7f070abe;

        public static int ps_dp_51 = 0x7f070abf;

        public static int ps_dp_510 = 0x7f070ac0;

        public static int ps_dp_511 = 0x7f070ac1;

        public static int ps_dp_512 = 0x7f070ac2;

        public static int ps_dp_513 = 0x7f070ac3;

        public static int ps_dp_514 = 0x7f070ac4;

        public static int ps_dp_515 = 0x7f070ac5;

        public static int ps_dp_516 = 0x7f070ac6;

        public static int ps_dp_517 = 0x7f070ac7;

        public static int ps_dp_518 = 0x7f070ac8;

        public static int ps_dp_519 = 0x7f070ac9;

        public static int ps_dp_51_5 = 0x7f070aca;

        public static int ps_dp_52 = 0x7f070acb;

        public static int ps_dp_520 = 0x7f070acc;

        public static int ps_dp_521 = 0x7f070acd;

        public static int ps_dp_522 = 0x7f070ace;

        public static int ps_dp_523 = 0x7f070acf;

        public static int ps_dp_524 = 0x7f070ad0;

        public static int ps_dp_525 = 0x7f070ad1;

        public static int ps_dp_526 = 0x7f070ad2;

        public static int ps_dp_527 = 0x7f070ad3;

        public static int ps_dp_528 = 0x7f070ad4;

        public static int ps_dp_529 = 0x7f070ad5;

        public static int ps_dp_52_5 = 0x7f070ad6;

        public static int ps_dp_53 = 0x7f070ad7;

        public static int ps_dp_530 = 0x7f070ad8;

        public static int ps_dp_531 = 0x7f070ad9;

        public static int ps_dp_532 = 0x7f070ada;

        public static int ps_dp_533 = 0x7f070adb;

        public static int ps_dp_534 = 0x7f070adc;

        public static int ps_dp_535 = 0x7f070add;

        public static int ps_dp_536 = 0x7f070ade;

        public static int ps_dp_537 = 0x7f070adf;

        public static int ps_dp_538 = 0x7f070ae0;

        public static int ps_dp_539 = 0x7f070ae1;

        public static int ps_dp_53_5 = 0x7f070ae2;

        public static int ps_dp_54 = 0x7f070ae3;

        public static int ps_dp_540 = 0x7f070ae4;

        public static int ps_dp_541 = 0x7f070ae5;

        public static int ps_dp_542 = 0x7f070ae6;

        public static int ps_dp_543 = 0x7f070ae7;

        public static int ps_dp_544 = 0x7f070ae8;

        public static int ps_dp_545 = 0x7f070ae9;

        public static int ps_dp_546 = 0x7f070aea;

        public static int ps_dp_547 = 0x7f070aeb;

        public static int ps_dp_548 = 0x7f070aec;

        public static int ps_dp_549 = 0x7f070aed;

        public static int ps_dp_54_5 = 0x7f070aee;

        public static int ps_dp_55 = 0x7f070aef;

        public static int ps_dp_550 = 0x7f070af0;

        public static int ps_dp_551 = 0x7f070af1;

        public static int ps_dp_552 = 0x7f070af2;

        public static int ps_dp_553 = 0x7f070af3;

        public static int ps_dp_554 = 0x7f070af4;

        public static int ps_dp_555 = 0x7f070af5;

        public static int ps_dp_556 = 0x7f070af6;

        public static int ps_dp_557 = 0x7f070af7;

        public static int ps_dp_558 = 0x7f070af8;

        public static int ps_dp_559 = 0x7f070af9;

        public static int ps_dp_55_5 = 0x7f070afa;

        public static int ps_dp_56 = 0x7f070afb;

        public static int ps_dp_560 = 0x7f070afc;

        public static int ps_dp_561 = 0x7f070afd;

        public static int ps_dp_562 = 0x7f070afe;

        public static int ps_dp_563 = 0x7f070aff;

        public static int ps_dp_564 = 0x7f070b00;

        public static int ps_dp_565 = 0x7f070b01;

        public static int ps_dp_566 = 0x7f070b02;

        public static int ps_dp_567 = 0x7f070b03;

        public static int ps_dp_568 = 0x7f070b04;

        public static int ps_dp_569 = 0x7f070b05;

        public static int ps_dp_56_5 = 0x7f070b06;

        public static int ps_dp_57 = 0x7f070b07;

        public static int ps_dp_570 = 0x7f070b08;

        public static int ps_dp_571 = 0x7f070b09;

        public static int ps_dp_572 = 0x7f070b0a;

        public static int ps_dp_573 = 0x7f070b0b;

        public static int ps_dp_574 = 0x7f070b0c;

        public static int ps_dp_575 = 0x7f070b0d;

        public static int ps_dp_576 = 0x7f070b0e;

        public static int ps_dp_577 = 0x7f070b0f;

        public static int ps_dp_578 = 0x7f070b10;

        public static int ps_dp_579 = 0x7f070b11;

        public static int ps_dp_57_5 = 0x7f070b12;

        public static int ps_dp_58 = 0x7f070b13;

        public static int ps_dp_580 = 0x7f070b14;

        public static int ps_dp_581 = 0x7f070b15;

        public static int ps_dp_582 = 0x7f070b16;

        public static int ps_dp_583 = 0x7f070b17;

        public static int ps_dp_584 = 0x7f070b18;

        public static int ps_dp_585 = 0x7f070b19;

        public static int ps_dp_586 = 0x7f070b1a;

        public static int ps_dp_587 = 0x7f070b1b;

        public static int ps_dp_588 = 0x7f070b1c;

        public static int ps_dp_589 = 0x7f070b1d;

        public static int ps_dp_58_5 = 0x7f070b1e;

        public static int ps_dp_59 = 0x7f070b1f;

        public static int ps_dp_590 = 0x7f070b20;

        public static int ps_dp_591 = 0x7f070b21;

        public static int ps_dp_592 = 0x7f070b22;

        public static int ps_dp_593 = 0x7f070b23;

        public static int ps_dp_594 = 0x7f070b24;

        public static int ps_dp_595 = 0x7f070b25;

        public static int ps_dp_596 = 0x7f070b26;

        public static int ps_dp_597 = 0x7f070b27;

        public static int ps_dp_598 = 0x7f070b28;

        public static int ps_dp_599 = 0x7f070b29;

        public static int ps_dp_59_5 = 0x7f070b2a;

        public static int ps_dp_5_5 = 0x7f070b2b;

        public static int ps_dp_6 = 0x7f070b2c;

        public static int ps_dp_60 = 0x7f070b2d;

        public static int ps_dp_600 = 0x7f070b2e;

        public static int ps_dp_601 = 0x7f070b2f;

        public static int ps_dp_602 = 0x7f070b30;

        public static int ps_dp_603 = 0x7f070b31;

        public static int ps_dp_604 = 0x7f070b32;

        public static int ps_dp_605 = 0x7f070b33;

        public static int ps_dp_606 = 0x7f070b34;

        public static int ps_dp_607 = 0x7f070b35;

        public static int ps_dp_608 = 0x7f070b36;

        public static int ps_dp_609 = 0x7f070b37;

        public static int ps_dp_60_5 = 0x7f070b38;

        public static int ps_dp_61 = 0x7f070b39;

        public static int ps_dp_610 = 0x7f070b3a;

        public static int ps_dp_611 = 0x7f070b3b;

        public static int ps_dp_612 = 0x7f070b3c;

        public static int ps_dp_613 = 0x7f070b3d;

        public static int ps_dp_614 = 0x7f070b3e;

        public static int ps_dp_615 = 0x7f070b3f;

        public static int ps_dp_616 = 0x7f070b40;

        public static int ps_dp_617 = 0x7f070b41;

        public static int ps_dp_618 = 0x7f070b42;

        public static int ps_dp_619 = 0x7f070b43;

        public static int ps_dp_61_5 = 0x7f070b44;

        public static int ps_dp_62 = 0x7f070b45;

        public static int ps_dp_620 = 0x7f070b46;

        public static int ps_dp_621 = 0x7f070b47;

        public static int ps_dp_622 = 0x7f070b48;

        public static int ps_dp_623 = 0x7f070b49;

        public static int ps_dp_624 = 0x7f070b4a;

        public static int ps_dp_625 = 0x7f070b4b;

        public static int ps_dp_626 = 0x7f070b4c;

        public static int ps_dp_627 = 0x7f070b4d;

        public static int ps_dp_628 = 0x7f070b4e;

        public static int ps_dp_629 = 0x7f070b4f;

        public static int ps_dp_62_5 = 0x7f070b50;

        public static int ps_dp_63 = 0x7f070b51;

        public static int ps_dp_630 = 0x7f070b52;

        public static int ps_dp_631 = 0x7f070b53;

        public static int ps_dp_632 = 0x7f070b54;

        public static int ps_dp_633 = 0x7f070b55;

        public static int ps_dp_634 = 0x7f070b56;

        public static int ps_dp_635 = 0x7f070b57;

        public static int ps_dp_636 = 0x7f070b58;

        public static int ps_dp_637 = 0x7f070b59;

        public static int ps_dp_638 = 0x7f070b5a;

        public static int ps_dp_639 = 0x7f070b5b;

        public static int ps_dp_63_5 = 0x7f070b5c;

        public static int ps_dp_64 = 0x7f070b5d;

        public static int ps_dp_640 = 0x7f070b5e;

        public static int ps_dp_641 = 0x7f070b5f;

        public static int ps_dp_642 = 0x7f070b60;

        public static int ps_dp_643 = 0x7f070b61;

        public static int ps_dp_644 = 0x7f070b62;

        public static int ps_dp_645 = 0x7f070b63;

        public static int ps_dp_646 = 0x7f070b64;

        public static int ps_dp_647 = 0x7f070b65;

        public static int ps_dp_648 = 0x7f070b66;

        public static int ps_dp_649 = 0x7f070b67;

        public static int ps_dp_64_5 = 0x7f070b68;

        public static int ps_dp_65 = 0x7f070b69;

        public static int ps_dp_650 = 0x7f070b6a;

        public static int ps_dp_651 = 0x7f070b6b;

        public static int ps_dp_652 = 0x7f070b6c;

        public static int ps_dp_653 = 0x7f070b6d;

        public static int ps_dp_654 = 0x7f070b6e;

        public static int ps_dp_655 = 0x7f070b6f;

        public static int ps_dp_656 = 0x7f070b70;

        public static int ps_dp_657 = 0x7f070b71;

        public static int ps_dp_658 = 0x7f070b72;

        public static int ps_dp_659 = 0x7f070b73;

        public static int ps_dp_65_5 = 0x7f070b74;

        public static int ps_dp_66 = 0x7f070b75;

        public static int ps_dp_660 = 0x7f070b76;

        public static int ps_dp_661 = 0x7f070b77;

        public static int ps_dp_662 = 0x7f070b78;

        public static int ps_dp_663 = 0x7f070b79;

        public static int ps_dp_664 = 0x7f070b7a;

        public static int ps_dp_665 = 0x7f070b7b;

        public static int ps_dp_666 = 0x7f070b7c;

        public static int ps_dp_667 = 0x7f070b7d;

        public static int ps_dp_668 = 0x7f070b7e;

        public static int ps_dp_669 = 0x7f070b7f;

        public static int ps_dp_66_5 = 0x7f070b80;

        public static int ps_dp_67 = 0x7f070b81;

        public static int ps_dp_670 = 0x7f070b82;

        public static int ps_dp_671 = 0x7f070b83;

        public static int ps_sp_140 = 0x7f070d48;

        public static int ps_sp_141 = 0x7f070d49;

        public static int ps_sp_142 = 0x7f070d4a;

        public static int ps_sp_143 = 0x7f070d4b;

        public static int ps_sp_144 = 0x7f070d4c;

        public static int ps_sp_145 = 0x7f070d4d;

        public static int ps_sp_146 = 0x7f070d4e;

        public static int ps_sp_147 = 0x7f070d4f;

        public static int ps_sp_148 = 0x7f070d50;

        public static int ps_sp_149 = 0x7f070d51;

        public static int ps_sp_14_5 = 0x7f070d52;

        public static int ps_sp_15 = 0x7f070d53;

        public static int ps_sp_150 = 0x7f070d54;

        public static int ps_sp_151 = 0x7f070d55;

        public static int ps_sp_152 = 0x7f070d56;

        public static int ps_sp_153 = 0x7f070d57;

        public static int ps_sp_154 = 0x7f070d58;

        public static int ps_sp_155 = 0x7f070d59;

        public static int ps_sp_156 = 0x7f070d5a;

        public static int ps_sp_157 = 0x7f070d5b;

        public static int ps_sp_158 = 0x7f070d5c;

        public static int ps_sp_159 = 0x7f070d5d;

        public static int ps_sp_15_5 = 0x7f070d5e;

        public static int ps_sp_16 = 0x7f070d5f;

        public static int ps_sp_160 = 0x7f070d60;

        public static int ps_sp_161 = 0x7f070d61;

        public static int ps_sp_162 = 0x7f070d62;

        public static int ps_sp_163 = 0x7f070d63;

        public static int ps_sp_164 = 0x7f070d64;

        public static int ps_sp_165 = 0x7f070d65;

        public static int ps_sp_166 = 0x7f070d66;

        public static int ps_sp_167 = 0x7f070d67;

        public static int ps_sp_168 = 0x7f070d68;

        public static int ps_sp_169 = 0x7f070d69;

        public static int ps_sp_16_5 = 0x7f070d6a;

        public static int ps_sp_17 = 0x7f070d6b;

        public static int ps_sp_170 = 0x7f070d6c;

        public static int ps_sp_171 = 0x7f070d6d;

        public static int ps_sp_172 = 0x7f070d6e;

        public static int ps_sp_173 = 0x7f070d6f;

        public static int ps_sp_174 = 0x7f070d70;

        public static int ps_sp_175 = 0x7f070d71;

        public static int ps_sp_176 = 0x7f070d72;

        public static int ps_sp_177 = 0x7f070d73;

        public static int ps_sp_178 = 0x7f070d74;

        public static int ps_sp_179 = 0x7f070d75;

        public static int ps_sp_17_5 = 0x7f070d76;

        public static int ps_sp_18 = 0x7f070d77;

        public static int ps_sp_180 = 0x7f070d78;

        public static int ps_sp_181 = 0x7f070d79;

        public static int ps_sp_182 = 0x7f070d7a;

        public static int ps_sp_183 = 0x7f070d7b;

        public static int ps_sp_184 = 0x7f070d7c;

        public static int ps_sp_185 = 0x7f070d7d;

        public static int ps_sp_186 = 0x7f070d7e;

        public static int ps_sp_187 = 0x7f070d7f;

        public static int ps_sp_188 = 0x7f070d80;

        public static int ps_sp_189 = 0x7f070d81;

        public static int ps_sp_18_5 = 0x7f070d82;

        public static int ps_sp_19 = 0x7f070d83;

        public static int ps_sp_190 = 0x7f070d84;

        public static int ps_sp_191 = 0x7f070d85;

        public static int ps_sp_192 = 0x7f070d86;

        public static int ps_sp_193 = 0x7f070d87;

        public static int ps_sp_194 = 0x7f070d88;

        public static int ps_sp_195 = 0x7f070d89;

        public static int ps_sp_196 = 0x7f070d8a;

        public static int ps_sp_197 = 0x7f070d8b;

        public static int ps_sp_198 = 0x7f070d8c;

        public static int ps_sp_199 = 0x7f070d8d;

        public static int ps_sp_19_5 = 0x7f070d8e;

        public static int ps_sp_1_5 = 0x7f070d8f;

        public static int ps_sp_2 = 0x7f070d90;

        public static int ps_sp_20 = 0x7f070d91;

        public static int ps_sp_200 = 0x7f070d92;

        public static int ps_sp_201 = 0x7f070d93;

        public static int ps_sp_202 = 0x7f070d94;

        public static int ps_sp_203 = 0x7f070d95;

        public static int ps_sp_204 = 0x7f070d96;

        public static int ps_sp_205 = 0x7f070d97;

        public static int ps_sp_206 = 0x7f070d98;

        public static int ps_sp_207 = 0x7f070d99;

        public static int ps_sp_208 = 0x7f070d9a;

        public static int ps_sp_209 = 0x7f070d9b;

        public static int ps_sp_20_5 = 0x7f070d9c;

        public static int ps_sp_21 = 0x7f070d9d;

        public static int ps_sp_210 = 0x7f070d9e;

        public static int ps_sp_211 = 0x7f070d9f;

        public static int ps_sp_212 = 0x7f070da0;

        public static int ps_sp_213 = 0x7f070da1;

        public static int ps_sp_214 = 0x7f070da2;

        public static int ps_sp_215 = 0x7f070da3;

        public static int ps_sp_216 = 0x7f070da4;

        public static int ps_sp_217 = 0x7f070da5;

        public static int ps_sp_218 = 0x7f070da6;

        public static int ps_sp_219 = 0x7f070da7;

        public static int ps_sp_21_5 = 0x7f070da8;

        public static int ps_sp_22 = 0x7f070da9;

        public static int ps_sp_220 = 0x7f070daa;

        public static int ps_sp_221 = 0x7f070dab;

        public static int ps_sp_222 = 0x7f070dac;

        public static int ps_sp_223 = 0x7f070dad;

        public static int ps_sp_224 = 0x7f070dae;

        public static int ps_sp_225 = 0x7f070daf;

        public static int ps_sp_226 = 0x7f070db0;

        public static int ps_sp_227 = 0x7f070db1;

        public static int ps_sp_228 = 0x7f070db2;

        public static int ps_sp_229 = 0x7f070db3;

        public static int ps_sp_22_5 = 0x7f070db4;

        public static int ps_sp_23 = 0x7f070db5;

        public static int ps_sp_230 = 0x7f070db6;

        public static int ps_sp_231 = 0x7f070db7;

        public static int ps_sp_232 = 0x7f070db8;

        public static int ps_sp_233 = 0x7f070db9;

        public static int ps_sp_234 = 0x7f070dba;

        public static int ps_sp_235 = 0x7f070dbb;

        public static int ps_sp_236 = 0x7f070dbc;

        public static int ps_sp_237 = 0x7f070dbd;

        public static int ps_sp_238 = 0x7f070dbe;

        public static int ps_sp_239 = 0x7f070dbf;

        public static int ps_sp_23_5 = 0x7f070dc0;

        public static int ps_sp_24 = 0x7f070dc1;

        public static int ps_sp_240 = 0x7f070dc2;

        public static int ps_sp_241 = 0x7f070dc3;

        public static int ps_sp_242 = 0x7f070dc4;

        public static int ps_sp_243 = 0x7f070dc5;

        public static int ps_sp_244 = 0x7f070dc6;

        public static int ps_sp_245 = 0x7f070dc7;

        public static int ps_sp_246 = 0x7f070dc8;

        public static int ps_sp_247 = 0x7f070dc9;

        public static int ps_sp_248 = 0x7f070dca;

        public static int ps_sp_249 = 0x7f070dcb;

        public static int ps_sp_24_5 = 0x7f070dcc;

        public static int ps_sp_25 = 0x7f070dcd;

        public static int ps_sp_250 = 0x7f070dce;

        public static int ps_sp_251 = 0x7f070dcf;

        public static int ps_sp_252 = 0x7f070dd0;

        public static int ps_sp_253 = 0x7f070dd1;

        public static int ps_sp_254 = 0x7f070dd2;

        public static int ps_sp_255 = 0x7f070dd3;

        public static int ps_sp_256 = 0x7f070dd4;

        public static int ps_sp_257 = 0x7f070dd5;

        public static int ps_sp_258 = 0x7f070dd6;

        public static int ps_sp_259 = 0x7f070dd7;

        public static int ps_sp_25_5 = 0x7f070dd8;

        public static int ps_sp_26 = 0x7f070dd9;

        public static int ps_sp_260 = 0x7f070dda;

        public static int ps_sp_261 = 0x7f070ddb;

        public static int ps_sp_262 = 0x7f070ddc;

        public static int ps_sp_263 = 0x7f070ddd;

        public static int ps_sp_264 = 0x7f070dde;

        public static int ps_sp_265 = 0x7f070ddf;

        public static int ps_sp_266 = 0x7f070de0;

        public static int ps_sp_267 = 0x7f070de1;

        public static int ps_sp_268 = 0x7f070de2;

        public static int ps_sp_269 = 0x7f070de3;

        public static int ps_sp_26_5 = 0x7f070de4;

        public static int ps_sp_27 = 0x7f070de5;

        public static int ps_sp_270 = 0x7f070de6;

        public static int ps_sp_271 = 0x7f070de7;

        public static int ps_sp_272 = 0x7f070de8;

        public static int ps_sp_273 = 0x7f070de9;

        public static int ps_sp_274 = 0x7f070dea;

        public static int ps_sp_275 = 0x7f070deb;

        public static int ps_sp_276 = 0x7f070dec;

        public static int ps_sp_277 = 0x7f070ded;

        public static int ps_sp_278 = 0x7f070dee;

        public static int ps_sp_279 = 0x7f070def;

        public static int ps_sp_27_5 = 0x7f070df0;

        public static int ps_sp_28 = 0x7f070df1;

        public static int ps_sp_280 = 0x7f070df2;

        public static int ps_sp_281 = 0x7f070df3;

        public static int ps_sp_282 = 0x7f070df4;

        public static int ps_sp_283 = 0x7f070df5;

        public static int ps_sp_284 = 0x7f070df6;

        public static int ps_sp_285 = 0x7f070df7;

        public static int ps_sp_286 = 0x7f070df8;

        public static int ps_sp_287 = 0x7f070df9;

        public static int ps_sp_288 = 0x7f070dfa;

        public static int ps_sp_289 = 0x7f070dfb;

        public static int ps_sp_28_5 = 0x7f070dfc;

        public static int ps_sp_29 = 0x7f070dfd;

        public static int ps_sp_290 = 0x7f070dfe;

        public static int ps_sp_291 = 0x7f070dff;

        public static int ps_sp_292 = 0x7f070e00;

        public static int ps_sp_293 = 0x7f070e01;

        public static int ps_sp_294 = 0x7f070e02;

        public static int ps_sp_295 = 0x7f070e03;

        public static int ps_sp_296 = 0x7f070e04;

        public static int ps_sp_297 = 0x7f070e05;

        public static int ps_sp_298 = 0x7f070e06;

        public static int ps_sp_299 = 0x7f070e07;

        public static int ps_sp_29_5 = 0x7f070e08;

        public static int ps_sp_2_5 = 0x7f070e09;

        public static int ps_sp_3 = 0x7f070e0a;

        public static int ps_sp_30 = 0x7f070e0b;

        public static int ps_sp_300 = 0x7f070e0c;

        public static int ps_sp_301 = 0x7f070e0d;

        public static int ps_sp_302 = 0x7f070e0e;

        public static int ps_sp_303 = 0x7f070e0f;

        public static int ps_sp_304 = 0x7f070e10;

        public static int ps_sp_305 = 0x7f070e11;

        public static int ps_sp_306 = 0x7f070e12;

        public static int ps_sp_307 = 0x7f070e13;

        public static int ps_sp_308 = 0x7f070e14;

        public static int ps_sp_309 = 0x7f070e15;

        public static int ps_sp_30_5 = 0x7f070e16;

        public static int ps_sp_31 = 0x7f070e17;

        public static int ps_sp_310 = 0x7f070e18;

        public static int ps_sp_311 = 0x7f070e19;

        public static int ps_sp_312 = 0x7f070e1a;

        public static int ps_sp_313 = 0x7f070e1b;

        public static int ps_sp_314 = 0x7f070e1c;

        public static int ps_sp_315 = 0x7f070e1d;

        public static int ps_sp_316 = 0x7f070e1e;

        public static int ps_sp_317 = 0x7f070e1f;

        public static int ps_sp_318 = 0x7f070e20;

        public static int ps_sp_319 = 0x7f070e21;

        public static int ps_sp_31_5 = 0x7f070e22;

        public static int ps_sp_32 = 0x7f070e23;

        public static int ps_sp_320 = 0x7f070e24;

        public static int ps_sp_321 = 0x7f070e25;

        public static int ps_sp_322 = 0x7f070e26;

        public static int ps_sp_323 = 0x7f070e27;

        public static int ps_sp_324 = 0x7f070e28;

        public static int ps_sp_325 = 0x7f070e29;

        public static int ps_sp_326 = 0x7f070e2a;

        public static int ps_sp_327 = 0x7f070e2b;

        public static int ps_sp_328 = 0x7f070e2c;

        public static int ps_sp_329 = 0x7f070e2d;

        public static int ps_sp_32_5 = 0x7f070e2e;

        public static int ps_sp_33 = 0x7f070e2f;

        public static int ps_sp_330 = 0x7f070e30;

        public static int ps_sp_331 = 0x7f070e31;

        public static int ps_sp_332 = 0x7f070e32;

        public static int ps_sp_333 = 0x7f070e33;

        public static int ps_sp_334 = 0x7f070e34;

        public static int ps_sp_335 = 0x7f070e35;

        public static int ps_sp_336 = 0x7f070e36;

        public static int ps_sp_337 = 0x7f070e37;

        public static int ps_sp_338 = 0x7f070e38;

        public static int ps_sp_339 = 0x7f070e39;

        public static int ps_sp_33_5 = 0x7f070e3a;

        public static int ps_sp_34 = 0x7f070e3b;

        public static int ps_sp_340 = 0x7f070e3c;

        public static int ps_sp_341 = 0x7f070e3d;

        public static int ps_sp_342 = 0x7f070e3e;

        public static int ps_sp_343 = 0x7f070e3f;

        public static int ps_sp_344 = 0x7f070e40;

        public static int ps_sp_345 = 0x7f070e41;

        public static int ps_sp_346 = 0x7f070e42;

        public static int ps_sp_347 = 0x7f070e43;

        public static int ps_sp_348 = 0x7f070e44;

        public static int ps_sp_349 = 0x7f070e45;

        public static int ps_sp_34_5 = 0x7f070e46;

        public static int ps_sp_35 = 0x7f070e47;

        public static int ps_sp_350 = 0x7f070e48;

        public static int ps_sp_351 = 0x7f070e49;

        public static int ps_sp_352 = 0x7f070e4a;

        public static int ps_sp_353 = 0x7f070e4b;

        public static int ps_sp_354 = 0x7f070e4c;

        public static int ps_sp_355 = 0x7f070e4d;

        public static int ps_sp_356 = 0x7f070e4e;

        public static int ps_sp_357 = 0x7f070e4f;

        public static int ps_sp_358 = 0x7f070e50;

        public static int ps_sp_359 = 0x7f070e51;

        public static int ps_sp_35_5 = 0x7f070e52;

        public static int ps_sp_36 = 0x7f070e53;

        public static int ps_sp_360 = 0x7f070e54;

        public static int ps_sp_361 = 0x7f070e55;

        public static int ps_sp_362 = 0x7f070e56;

        public static int ps_sp_363 = 0x7f070e57;

        public static int ps_sp_364 = 0x7f070e58;

        public static int ps_sp_365 = 0x7f070e59;

        public static int ps_sp_366 = 0x7f070e5a;

        public static int ps_sp_367 = 0x7f070e5b;

        public static int ps_sp_368 = 0x7f070e5c;

        public static int ps_sp_369 = 0x7f070e5d;

        public static int ps_sp_36_5 = 0x7f070e5e;

        public static int ps_sp_37 = 0x7f070e5f;

        public static int ps_sp_370 = 0x7f070e60;

        public static int ps_sp_371 = 0x7f070e61;

        public static int ps_sp_372 = 0x7f070e62;

        public static int ps_sp_373 = 0x7f070e63;

        public static int ps_sp_374 = 0x7f070e64;

        public static int ps_sp_375 = 0x7f070e65;

        public static int ps_sp_376 = 0x7f070e66;

        public static int ps_sp_377 = 0x7f070e67;

        public static int ps_sp_378 = 0x7f070e68;

        public static int ps_sp_379 = 0x7f070e69;

        public static int ps_sp_37_5 = 0x7f070e6a;

        public static int ps_sp_38 = 0x7f070e6b;

        public static int ps_sp_380 = 0x7f070e6c;

        public static int ps_sp_381 = 0x7f070e6d;

        public static int ps_sp_382 = 0x7f070e6e;

        public static int ps_sp_383 = 0x7f070e6f;

        public static int ps_sp_384 = 0x7f070e70;

        public static int ps_sp_385 = 0x7f070e71;

        public static int ps_sp_386 = 0x7f070e72;

        public static int ps_sp_387 = 0x7f070e73;

        public static int ps_sp_388 = 0x7f070e74;

        public static int ps_sp_389 = 0x7f070e75;

        public static int ps_sp_38_5 = 0x7f070e76;

        public static int ps_sp_39 = 0x7f070e77;

        public static int ps_sp_390 = 0x7f070e78;

        public static int ps_sp_391 = 0x7f070e79;

        public static int ps_sp_392 = 0x7f070e7a;

        public static int ps_sp_393 = 0x7f070e7b;

        public static int ps_sp_394 = 0x7f070e7c;

        public static int ps_sp_395 = 0x7f070e7d;

        public static int ps_sp_396 = 0x7f070e7e;

        public static int ps_sp_397 = 0x7f070e7f;

        public static int ps_sp_398 = 0x7f070e80;

        public static int ps_sp_399 = 0x7f070e81;

        public static int ps_sp_39_5 = 0x7f070e82;

        public static int ps_sp_3_5 = 0x7f070e83;

        public static int ps_sp_4 = 0x7f070e84;

        public static int ps_sp_40 = 0x7f070e85;

        public static int ps_sp_400 = 0x7f070e86;

        public static int ps_sp_401 = 0x7f070e87;

        public static int ps_sp_402 = 0x7f070e88;

        public static int ps_sp_403 = 0x7f070e89;

        public static int ps_sp_404 = 0x7f070e8a;

        public static int ps_sp_405 = 0x7f070e8b;

        public static int ps_sp_406 = 0x7f070e8c;

        public static int ps_sp_407 = 0x7f070e8d;

        public static int ps_sp_408 = 0x7f070e8e;

        public static int ps_sp_409 = 0x7f070e8f;

        public static int ps_sp_40_5 = 0x7f070e90;

        public static int ps_sp_41 = 0x7f070e91;

        public static int ps_sp_410 = 0x7f070e92;

        public static int ps_sp_411 = 0x7f070e93;

        public static int ps_sp_412 = 0x7f070e94;

        public static int ps_sp_413 = 0x7f070e95;

        public static int ps_sp_414 = 0x7f070e96;

        public static int ps_sp_415 = 0x7f070e97;

        public static int ps_sp_416 = 0x7f070e98;

        public static int ps_sp_417 = 0x7f070e99;

        public static int ps_sp_418 = 0x7f070e9a;

        public static int ps_sp_419 = 0x7f070e9b;

        public static int ps_sp_41_5 = 0x7f070e9c;

        public static int ps_sp_42 = 0x7f070e9d;

        public static int ps_sp_420 = 0x7f070e9e;

        public static int ps_sp_421 = 0x7f070e9f;

        public static int ps_sp_422 = 0x7f070ea0;

        public static int ps_sp_423 = 0x7f070ea1;

        public static int ps_sp_424 = 0x7f070ea2;

        public static int ps_sp_425 = 0x7f070ea3;

        public static int ps_sp_426 = 0x7f070ea4;

        public static int ps_sp_427 = 0x7f070ea5;

        public static int ps_sp_428 = 0x7f070ea6;

        public static int ps_sp_429 = 0x7f070ea7;

        public static int ps_sp_42_5 = 0x7f070ea8;

        public static int ps_sp_43 = 0x7f070ea9;

        public static int ps_sp_430 = 0x7f070eaa;

        public static int ps_sp_431 = 0x7f070eab;

        public static int ps_sp_432 = 0x7f070eac;

        public static int ps_sp_433 = 0x7f070ead;

        public static int ps_sp_434 = 0x7f070eae;

        public static int ps_sp_435 = 0x7f070eaf;

        public static int ps_sp_436 = 0x7f070eb0;

        public static int ps_sp_437 = 0x7f070eb1;

        public static int ps_sp_438 = 0x7f070eb2;

        public static int ps_sp_439 = 0x7f070eb3;

        public static int ps_sp_43_5 = 0x7f070eb4;

        public static int ps_sp_44 = 0x7f070eb5;

        public static int ps_sp_440 = 0x7f070eb6;

        public static int ps_sp_441 = 0x7f070eb7;

        public static int ps_sp_442 = 0x7f070eb8;

        public static int ps_sp_443 = 0x7f070eb9;

        public static int ps_sp_444 = 0x7f070eba;

        public static int ps_sp_445 = 0x7f070ebb;

        public static int ps_sp_446 = 0x7f070ebc;

        public static int ps_sp_447 = 0x7f070ebd;

        public static int ps_sp_448 = 0x7f070ebe;

        public static int ps_sp_449 = 0x7f070ebf;

        public static int ps_sp_44_5 = 0x7f070ec0;

        public static int ps_sp_45 = 0x7f070ec1;

        public static int ps_sp_450 = 0x7f070ec2;

        public static int ps_sp_451 = 0x7f070ec3;

        public static int ps_sp_452 = 0x7f070ec4;

        public static int ps_sp_453 = 0x7f070ec5;

        public static int ps_sp_454 = 0x7f070ec6;

        public static int ps_sp_455 = 0x7f070ec7;

        public static int ps_sp_456 = 0x7f070ec8;

        public static int ps_sp_457 = 0x7f070ec9;

        public static int ps_sp_458 = 0x7f070eca;

        public static int ps_sp_459 = 0x7f070ecb;

        public static int ps_sp_45_5 = 0x7f070ecc;

        public static int ps_sp_46 = 0x7f070ecd;

        public static int ps_sp_460 = 0x7f070ece;

        public static int ps_sp_461 = 0x7f070ecf;

        public static int ps_sp_462 = 0x7f070ed0;

        public static int ps_sp_463 = 0x7f070ed1;

        public static int ps_sp_464 = 0x7f070ed2;

        public static int ps_sp_465 = 0x7f070ed3;

        public static int ps_sp_466 = 0x7f070ed4;

        public static int ps_sp_467 = 0x7f070ed5;

        public static int ps_sp_468 = 0x7f070ed6;

        public static int ps_sp_469 = 0x7f070ed7;

        public static int ps_sp_46_5 = 0x7f070ed8;

        public static int ps_sp_47 = 0x7f070ed9;

        public static int ps_sp_470 = 0x7f070eda;

        public static int ps_sp_471 = 0x7f070edb;

        public static int ps_sp_472 = 0x7f070edc;

        public static int ps_sp_473 = 0x7f070edd;

        public static int ps_sp_474 = 0x7f070ede;

        public static int ps_sp_475 = 0x7f070edf;

        public static int ps_sp_476 = 0x7f070ee0;

        public static int ps_sp_477 = 0x7f070ee1;

        public static int ps_sp_478 = 0x7f070ee2;

        public static int ps_sp_479 = 0x7f070ee3;

        public static int ps_sp_47_5 = 0x7f070ee4;

        public static int ps_sp_48 = 0x7f070ee5;

        public static int ps_sp_480 = 0x7f070ee6;

        public static int ps_sp_481 = 0x7f070ee7;

        public static int ps_sp_482 = 0x7f070ee8;

        public static int ps_sp_483 = 0x7f070ee9;

        public static int ps_sp_484 = 0x7f070eea;

        public static int ps_sp_485 = 0x7f070eeb;

        public static int ps_sp_486 = 0x7f070eec;

        public static int ps_sp_487 = 0x7f070eed;

        public static int ps_sp_488 = 0x7f070eee;

        public static int ps_sp_489 = 0x7f070eef;

        public static int ps_sp_48_5 = 0x7f070ef0;

        public static int ps_sp_49 = 0x7f070ef1;

        public static int ps_sp_490 = 0x7f070ef2;

        public static int ps_sp_491 = 0x7f070ef3;

        public static int ps_sp_492 = 0x7f070ef4;

        public static int ps_sp_493 = 0x7f070ef5;

        public static int ps_sp_494 = 0x7f070ef6;

        public static int ps_sp_495 = 0x7f070ef7;

        public static int ps_sp_496 = 0x7f070ef8;

        public static int ps_sp_497 = 0x7f070ef9;

        public static int ps_sp_498 = 0x7f070efa;

        public static int ps_sp_499 = 0x7f070efb;

        public static int ps_sp_49_5 = 0x7f070efc;

        public static int ps_sp_4_5 = 0x7f070efd;

        public static int ps_sp_5 = 0x7f070efe;

        public static int ps_sp_50 = 0x7f070eff;

        public static int ps_sp_500 = 0x7f070f00;

        public static int ps_sp_501 = 0x7f070f01;

        public static int ps_sp_502 = 0x7f070f02;

        public static int ps_sp_503 = 0x7f070f03;

        public static int ps_sp_504 = 0x7f070f04;

        public static int ps_sp_505 = 0x7f070f05;

        public static int ps_sp_506 = 0x7f070f06;

        public static int ps_sp_507 = 0x7f070f07;

        public static int ps_sp_508 = 0x7f070f08;

        public static int ps_sp_509 = 0x7f070f09;

        public static int ps_sp_50_5 = 0x7f070f0a;

        public static int ps_sp_51 = 0x7f070f0b;

        public static int ps_sp_510 = 0x7f070f0c;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int hk_terrain = 0x7f080248;

        public static int hko = 0x7f080249;

        public static int hko_icon = 0x7f08024b;

        public static int hko_icon_s = 0x7f08024c;

        public static int hko_icon_white = 0x7f08024d;

        public static int drawer_search_intro = 0x7f080191;

        public static int drawer_settings = 0x7f080192;

        public static int drawer_shadow = 0x7f080193;

        public static int drtin = 0x7f080194;

        public static int earth_weather_border = 0x7f080195;

        public static int earth_weather_dropdown_down_btn = 0x7f080196;

        public static int earth_weather_dropdown_up_btn = 0x7f080197;

        public static int earth_weather_highlight_border = 0x7f080198;

        public static int earth_weather_model_highlight_border = 0x7f080199;

        public static int earth_weather_settings_model_bg = 0x7f08019a;

        public static int earth_weather_settings_model_dropdown_bg = 0x7f08019b;

        public static int earth_weather_tiles_peak_wave_period = 0x7f08019c;

        public static int earth_weather_tiles_rainfall = 0x7f08019d;

        public static int earth_weather_tiles_swell_height = 0x7f08019e;

        public static int earth_weather_tiles_temp = 0x7f08019f;

        public static int earth_weather_tiles_wave_height = 0x7f0801a0;

        public static int earth_weather_tiles_wind_speed = 0x7f0801a1;

        public static int empty = 0x7f0801a2;

        public static int eq_localfelt = 0x7f0801a3;

        public static int eq_localfelt_w = 0x7f0801a4;

        public static int eq_map_indicator_green = 0x7f0801a5;

        public static int eq_map_indicator_red = 0x7f0801a6;

        public static int expand_border = 0x7f0801a7;

        public static int expander_ic_maximized = 0x7f0801a8;

        public static int expander_ic_minimized = 0x7f0801a9;

        public static int facebook_classic = 0x7f0801aa;

        public static int facebook_like_btn = 0x7f0801ab;

        public static int facebook_white = 0x7f0801ac;

        public static int friendly_reminder_bg = 0x7f0801ad;

        public static int friendly_reminder_card = 0x7f0801ae;

        public static int gba_about_warning_btn = 0x7f0801af;

        public static int gba_entry_dialog_bg = 0x7f0801b0;

        public static int gba_gps = 0x7f0801b1;

        public static int gba_map = 0x7f0801b2;

        public static int gba_note_btn = 0x7f0801b3;

        public static int gba_notice = 0x7f0801b4;

        public static int gba_rh = 0x7f0801b5;

        public static int gba_umbrella = 0x7f0801b6;

        public static int gba_warning_201 = 0x7f0801b7;

        public static int gba_warning_202 = 0x7f0801b8;

        public static int gba_warning_203 = 0x7f0801b9;

        public static int gba_warning_204 = 0x7f0801ba;

        public static int gba_warning_205 = 0x7f0801bb;

        public static int gba_warning_206 = 0x7f0801bc;

        public static int gba_warning_207 = 0x7f0801bd;

        public static int gba_warning_208 = 0x7f0801be;

        public static int gba_warning_209 = 0x7f0801bf;

        public static int gba_warning_210 = 0x7f0801c0;

        public static int gba_warning_211 = 0x7f0801c1;

        public static int gba_warning_212 = 0x7f0801c2;

        public static int gba_warning_213 = 0x7f0801c3;

        public static int gba_warning_214 = 0x7f0801c4;

        public static int gba_warning_215 = 0x7f0801c5;

        public static int gba_warning_216 = 0x7f0801c6;

        public static int gba_warning_217 = 0x7f0801c7;

        public static int gba_warning_218 = 0x7f0801c8;

        public static int gba_warning_219 = 0x7f0801c9;

        public static int gba_warning_220 = 0x7f0801ca;

        public static int gba_warning_221 = 0x7f0801cb;

        public static int gba_warning_222 = 0x7f0801cc;

        public static int gba_warning_223 = 0x7f0801cd;

        public static int gba_warning_224 = 0x7f0801ce;

        public static int gba_warning_225 = 0x7f0801cf;

        public static int gba_warning_226 = 0x7f0801d0;

        public static int gba_warning_227 = 0x7f0801d1;

        public static int gba_warning_228 = 0x7f0801d2;

        public static int gba_warning_229 = 0x7f0801d3;

        public static int gba_warning_230 = 0x7f0801d4;

        public static int gba_warning_231 = 0x7f0801d5;

        public static int gba_warning_232 = 0x7f0801d6;

        public static int gba_warning_233 = 0x7f0801d7;

        public static int gba_warning_234 = 0x7f0801d8;

        public static int gba_warning_235 = 0x7f0801d9;

        public static int gba_warning_236 = 0x7f0801da;

        public static int gba_warning_237 = 0x7f0801db;

        public static int gba_warning_238 = 0x7f0801dc;

        public static int gba_warning_239 = 0x7f0801dd;

        public static int gba_warning_240 = 0x7f0801de;

        public static int gba_warning_241 = 0x7f0801df;

        public static int gba_warning_242 = 0x7f0801e0;

        public static int gba_warning_243 = 0x7f0801e1;

        public static int gba_warning_244 = 0x7f0801e2;

        public static int gba_warning_245 = 0x7f0801e3;

        public static int gba_warning_246 = 0x7f0801e4;

        public static int gba_warning_301 = 0x7f0801e5;

        public static int gba_warning_302 = 0x7f0801e6;

        public static int gba_warning_303 = 0x7f0801e7;

        public static int gba_warning_304 = 0x7f0801e8;

        public static int gba_warning_305 = 0x7f0801e9;

        public static int gba_warning_306 = 0x7f0801ea;

        public static int gba_warning_307 = 0x7f0801eb;

        public static int gba_warning_309 = 0x7f0801ec;

        public static int gba_warning_310 = 0x7f0801ed;

        public static int gba_warning_311 = 0x7f0801ee;

        public static int gba_warning_312 = 0x7f0801ef;

        public static int gba_warning_313 = 0x7f0801f0;

        public static int gba_warning_314 = 0x7f0801f1;

        public static int gba_warning_315 = 0x7f0801f2;

        public static int gba_warning_316 = 0x7f0801f3;

        public static int gba_warning_317 = 0x7f0801f4;

        public static int gba_warning_318 = 0x7f0801f5;

        public static int gba_warning_319 = 0x7f0801f6;

        public static int gba_warning_320 = 0x7f0801f7;

        public static int gba_warning_321 = 0x7f0801f8;

        public static int gba_warning_322 = 0x7f0801f9;

        public static int gba_warning_323 = 0x7f0801fa;

        public static int gba_warning_324 = 0x7f0801fb;

        public static int gba_warning_325 = 0x7f0801fc;

        public static int gba_warning_326 = 0x7f0801fd;

        public static int gba_warning_327 = 0x7f0801fe;

        public static int gba_warning_background = 0x7f0801ff;

        public static int gov_large_50 = 0x7f080202;

        public static int gov_large_51 = 0x7f080203;

        public static int gov_large_52 = 0x7f080204;

        public static int gov_large_53 = 0x7f080205;

        public static int gov_large_54 = 0x7f080206;

        public static int gov_large_60 = 0x7f080207;

        public static int gov_large_61 = 0x7f080208;

        public static int gov_large_62 = 0x7f080209;

        public static int gov_large_63 = 0x7f08020a;

        public static int gov_large_64 = 0x7f08020b;

        public static int gov_large_65 = 0x7f08020c;

        public static int gov_large_70 = 0x7f08020d;

        public static int gov_large_71 = 0x7f08020e;

        public static int gov_large_72 = 0x7f08020f;

        public static int gov_large_73 = 0x7f080210;

        public static int gov_large_74 = 0x7f080211;

        public static int gov_large_75 = 0x7f080212;

        public static int gov_large_76 = 0x7f080213;

        public static int gov_large_77 = 0x7f080214;

        public static int gov_large_80 = 0x7f080215;

        public static int gov_large_81 = 0x7f080216;

        public static int gov_large_82 = 0x7f080217;

        public static int gov_large_83 = 0x7f080218;

        public static int gov_large_84 = 0x7f080219;

        public static int gov_large_85 = 0x7f08021a;

        public static int gov_large_90 = 0x7f08021b;

        public static int gov_large_91 = 0x7f08021c;

        public static int gov_large_92 = 0x7f08021d;

        public static int gov_large_93 = 0x7f08021e;

        public static int gov_pic50 = 0x7f08021f;

        public static int gov_pic51 = 0x7f080220;

        public static int gov_pic52 = 0x7f080221;

        public static int gov_pic53 = 0x7f080222;

        public static int gov_pic54 = 0x7f080223;

        public static int gov_pic60 = 0x7f080224;

        public static int gov_pic61 = 0x7f080225;

        public static int gov_pic62 = 0x7f080226;

        public static int gov_pic63 = 0x7f080227;

        public static int gov_pic64 = 0x7f080228;

        public static int gov_pic65 = 0x7f080229;

        public static int gov_pic70 = 0x7f08022a;

        public static int gov_pic71 = 0x7f08022b;

        public static int gov_pic72 = 0x7f08022c;

        public static int gov_pic73 = 0x7f08022d;

        public static int gov_pic74 = 0x7f08022e;

        public static int gov_pic75 = 0x7f08022f;

        public static int gov_pic76 = 0x7f080230;

        public static int gov_pic77 = 0x7f080231;

        public static int gov_pic80 = 0x7f080232;

        public static int gov_pic81 = 0x7f080233;

        public static int gov_pic82 = 0x7f080234;

        public static int gov_pic83 = 0x7f080235;

        public static int gov_pic84 = 0x7f080236;

        public static int gov_pic85 = 0x7f080237;

        public static int gov_pic90 = 0x7f080238;

        public static int gov_pic91 = 0x7f080239;

        public static int gov_pic92 = 0x7f08023a;

        public static int gov_pic93 = 0x7f08023b;

        public static int gray_circle = 0x7f08023c;

        public static int gray_shadow_card = 0x7f08023d;

        public static int green = 0x7f08023e;

        public static int grey = 0x7f08023f;

        public static int grid_color_selector = 0x7f080240;

        public static int guide_to_hko_service_highlight_border = 0x7f080241;

        public static int gust_v3 = 0x7f080242;

        public static int headline_btn = 0x7f080243;

        public static int headline_btn_blink = 0x7f080244;

        public static int hidden_btn = 0x7f080245;

        public static int highlight_border = 0x7f080246;

        public static int hill_icon = 0x7f080247;

        public static int hko_horizontal_icon = 0x7f08024a;

        public static int hko_logo_title_horizontal = 0x7f08024e;

        public static int hko_n = 0x7f08024f;

        public static int hko_vertical_logo_white = 0x7f080250;

        public static int hko_white_small_icon = 0x7f080251;

        public static int hko_widget_1x1_ori_portrait = 0x7f080252;

        public static int hko_widget_2x1_forecast_ori_portrait = 0x7f080253;

        public static int hko_widget_2x1_ori_portrait = 0x7f080254;

        public static int hko_widget_4x1_forecast_ori_portrait = 0x7f080255;

        public static int hko_widget_4x1_ori_portrait = 0x7f080256;

        public static int hko_widget_4x2_forecast_ori_portrait = 0x7f080257;

        public static int hko_widget_4x2_ori_portrait = 0x7f080258;

        public static int hksar_icon = 0x7f080259;

        public static int homepage2_chatbot = 0x7f08025a;

        public static int homepage2_gba_en = 0x7f08025b;

        public static int homepage2_gba_sc = 0x7f08025c;

        public static int homepage2_gba_tc = 0x7f08025d;

        public static int homepage2_wwis = 0x7f08025e;

        public static int homepage_add_location_btn = 0x7f08025f;

        public static int homepage_add_location_btn2 = 0x7f080260;

        public static int homepage_bottomsheet_arrow_down = 0x7f080261;

        public static int homepage_bottomsheet_arrow_up = 0x7f080262;

        public static int homepage_bottomsheet_top_dialog_black = 0x7f080263;

        public static int homepage_card_ahko = 0x7f080264;

        public static int homepage_card_border_black = 0x7f080265;

        public static int homepage_card_border_white = 0x7f080266;

        public static int homepage_card_swt = 0x7f080267;

        public static int homepage_card_tc_track = 0x7f080268;

        public static int homepage_card_tsunami = 0x7f080269;

        public static int homepage_cwos = 0x7f08026a;

        public static int homepage_fnd_scroll_btn = 0x7f08026b;

        public static int homepage_fnd_tab_btn = 0x7f08026c;

        public static int homepage_location_add_default = 0x7f08026d;

        public static int homepage_promotion_shortcut_border_black = 0x7f08026e;

        public static int homepage_promotion_shortcut_border_white = 0x7f08026f;

        public static int homepage_recycler_divider = 0x7f080270;

        public static int homepage_shortcut_chatbot = 0x7f080271;

        public static int homepage_shortcut_chatbot_off = 0x7f080272;

        public static int homepage_shortcut_gba_en = 0x7f080273;

        public static int homepage_shortcut_gba_sc = 0x7f080274;

        public static int homepage_shortcut_gba_tc = 0x7f080275;

        public static int homepage_shortcut_nea = 0x7f080276;

        public static int homepage_shortcut_sb = 0x7f080277;

        public static int homepage_shortcut_tc_track = 0x7f080278;

        public static int homepage_tab_bg = 0x7f080279;

        public static int homepage_tab_bg_bk = 0x7f08027a;

        public static int homepage_tab_dot = 0x7f08027b;

        public static int homepage_tab_hollow_dot = 0x7f08027c;

        public static int homepage_tab_layout_bg = 0x7f08027d;

        public static int homepage_tab_layout_bg_theme = 0x7f08027e;

        public static int homepage_tab_off = 0x7f08027f;

        public static int homepage_tab_off_black = 0x7f080280;

        public static int homepage_tab_off_white = 0x7f080281;

        public static int homepage_tab_on = 0x7f080282;

        public static int homepage_tab_on_black = 0x7f080283;

        public static int homepage_tab_on_white = 0x7f080284;

        public static int homepage_tab_selected_bg = 0x7f080285;

        public static int homepage_v3_rounded_rect_black = 0x7f080286;

        public static int homepage_weather_report = 0x7f080287;

        public static int homepage_wxnote = 0x7f080288;

        public static int hswwa = 0x7f080289;

        public static int hswwa_white_s = 0x7f08028a;

        public static int hswwb = 0x7f08028b;

        public static int hswwb_white_s = 0x7f08028c;

        public static int hswwr = 0x7f08028d;

        public static int hswwr_white_s = 0x7f08028e;

        public static int ic_action_about = 0x7f08028f;

        public static int ic_action_about_holo_dark = 0x7f080290;

        public static int ic_action_cancel = 0x7f080291;

        public static int ic_action_new = 0x7f080292;

        public static int ic_cwos_back = 0x7f08029d;

        public static int ic_cwos_cancel = 0x7f08029e;

        public static int ic_cwos_check = 0x7f08029f;

        public static int ic_cwos_next = 0x7f0802a0;

        public static int ic_device_access_location_found = 0x7f0802a1;

        public static int ic_device_access_location_found_ = 0x7f0802a2;

        public static int ic_drawer = 0x7f0802a3;

        public static int ic_home_white_48dp = 0x7f0802a6;

        public static int ic_image = 0x7f0802a7;

        public static int ic_launcher_foreground = 0x7f0802a9;

        public static int ic_lockscreen_camera_activated = 0x7f0802aa;

        public static int ic_lockscreen_camera_normal = 0x7f0802ab;

        public static int ic_menu_camera = 0x7f0802af;

        public static int ic_menu_copy = 0x7f0802b0;

        public static int ic_menu_copy_holo_dark = 0x7f0802b1;

        public static int ic_menu_copy_holo_light = 0x7f0802b2;

        public static int ic_menu_crop = 0x7f0802b3;

        public static int ic_menu_edit = 0x7f0802b4;

        public static int ic_menu_filter = 0x7f0802b5;

        public static int ic_menu_find = 0x7f0802b6;

        public static int ic_menu_help = 0x7f0802b7;

        public static int ic_menu_home = 0x7f0802b8;

        public static int ic_menu_list = 0x7f0802b9;

        public static int ic_menu_map = 0x7f0802ba;

        public static int ic_menu_mapmode = 0x7f0802bb;

        public static int ic_menu_refresh = 0x7f0802bc;

        public static int ic_menu_share = 0x7f0802bd;

        public static int ic_menu_station_list_add = 0x7f0802be;

        public static int ic_menu_station_list_edit = 0x7f0802bf;

        public static int ic_satellite = 0x7f0802c5;

        public static int ic_settings_language = 0x7f0802c7;

        public static int ic_settings_white_48dp = 0x7f0802c8;

        public static int icon = 0x7f0802c9;

        public static int icon_map = 0x7f0802ca;

        public static int icon_map_location = 0x7f0802cb;

        public static int icon_movable = 0x7f0802cc;

        public static int icon_tc_map = 0x7f0802cd;

        public static int icon_tc_map_location = 0x7f0802ce;

        public static int image_border = 0x7f0802cf;

        public static int img_lightning_1 = 0x7f0802d0;

        public static int img_lightning_2 = 0x7f0802d1;

        public static int img_lightning_3 = 0x7f0802d2;

        public static int img_lightning_4 = 0x7f0802d3;

        public static int img_lightning_5 = 0x7f0802d4;

        public static int img_rain_1 = 0x7f0802d5;

        public static int img_rain_2 = 0x7f0802d6;

        public static int img_rain_3 = 0x7f0802d7;

        public static int img_rain_4 = 0x7f0802d8;

        public static int img_rain_5 = 0x7f0802d9;

        public static int img_rain_6 = 0x7f0802da;

        public static int infowindow_background = 0x7f0802db;

        public static int instruction_2_en = 0x7f0802dc;

        public static int instruction_2_sc = 0x7f0802dd;

        public static int instruction_2_tc = 0x7f0802de;

        public static int instruction_en = 0x7f0802df;

        public static int instruction_sc = 0x7f0802e0;

        public static int instruction_tc = 0x7f0802e1;

        public static int intro_screen_type_2_bg = 0x7f0802e2;

        public static int introscreen_tab_dot = 0x7f0802e3;

        public static int introscreen_tab_hollow_dot = 0x7f0802e4;

        public static int introscreen_tab_hollow_dot_black = 0x7f0802e5;

        public static int kma_231b = 0x7f0802e6;

        public static int kma_231g = 0x7f0802e7;

        public static int kma_333b = 0x7f0802e8;

        public static int kma_333g = 0x7f0802e9;

        public static int kma_334b = 0x7f0802ea;

        public static int kma_334g = 0x7f0802eb;

        public static int kma_335b = 0x7f0802ec;

        public static int kma_335g = 0x7f0802ed;

        public static int kma_336b = 0x7f0802ee;

        public static int kma_336g = 0x7f0802ef;

        public static int kma_337b = 0x7f0802f0;

        public static int kma_337g = 0x7f0802f1;

        public static int landsdlogo = 0x7f0802f2;

        public static int ld_horizontal_logo = 0x7f0802f3;

        public static int ld_horizontal_logo_s_shortcut = 0x7f0802f4;

        public static int ld_horizontal_logo_s_shortcut_sc = 0x7f0802f5;

        public static int ld_horizontal_logo_sc = 0x7f0802f6;

        public static int ld_icon_shortcut = 0x7f0802f7;

        public static int leaflet_btn = 0x7f0802f8;

        public static int legacy_tab_selected_dot = 0x7f0802f9;

        public static int legacy_tab_unselected_dot = 0x7f0802fa;

        public static int legend_btn = 0x7f0802fb;

        public static int light_grey = 0x7f0802fc;

        public static int lightbulb = 0x7f0802fd;

        public static int lighting_auser = 0x7f0802fe;

        public static int lighting_c2g_c2c_btn = 0x7f0802ff;

        public static int lighting_duser = 0x7f080300;

        public static int lighting_locate_btn = 0x7f080301;

        public static int lighting_timeslot_1 = 0x7f080302;

        public static int lighting_timeslot_2 = 0x7f080303;

        public static int lighting_timeslot_3 = 0x7f080304;

        public static int lighting_timeslot_4 = 0x7f080305;

        public static int lighting_timeslot_5 = 0x7f080306;

        public static int lighting_timeslot_6 = 0x7f080307;

        public static int lightning_box = 0x7f080308;

        public static int lightning_button1 = 0x7f080309;

        public static int lightning_button2 = 0x7f08030a;

        public static int line = 0x7f08030b;

        public static int list_selector_disabled_holo_dark = 0x7f08030c;

        public static int location = 0x7f08030d;

        public static int location_access = 0x7f08030e;

        public static int location_add_black = 0x7f08030f;

        public static int location_add_white = 0x7f080310;

        public static int location_management_recycler_divider = 0x7f080311;

        public static int location_place = 0x7f080312;

        public static int location_place_red = 0x7f080313;

        public static int location_remove_black = 0x7f080314;

        public static int location_remove_white = 0x7f080315;

        public static int location_star_blue = 0x7f080316;

        public static int locspc_hra_d01 = 0x7f080317;

        public static int locspc_hra_d02 = 0x7f080318;

        public static int locspc_hra_d03 = 0x7f080319;

        public static int locspc_hra_d04 = 0x7f08031a;

        public static int locspc_hra_d05 = 0x7f08031b;

        public static int locspc_hra_d06 = 0x7f08031c;

        public static int locspc_hra_d07 = 0x7f08031d;

        public static int locspc_hra_d08 = 0x7f08031e;

        public static int locspc_hra_d09 = 0x7f08031f;

        public static int locspc_hra_d10 = 0x7f080320;

        public static int locspc_hra_d11 = 0x7f080321;

        public static int locspc_hra_d12 = 0x7f080322;

        public static int locspc_hra_d13 = 0x7f080323;

        public static int locspc_hra_d14 = 0x7f080324;

        public static int locspc_hra_d15 = 0x7f080325;

        public static int locspc_hra_d16 = 0x7f080326;

        public static int locspc_hra_d17 = 0x7f080327;

        public static int locspc_hra_d18 = 0x7f080328;

        public static int locspc_tctrack_btn = 0x7f080329;

        public static int locspc_tctrack_en_btn = 0x7f08032a;

        public static int locspc_tctrack_sc_btn = 0x7f08032b;

        public static int locspc_tctrack_tc_btn = 0x7f08032c;

        public static int locspc_youtube_en_btn = 0x7f08032d;

        public static int locspc_youtube_new_en_btn = 0x7f08032e;

        public static int locspc_youtube_new_sc_btn = 0x7f08032f;

        public static int locspc_youtube_new_tc_btn = 0x7f080330;

        public static int locspc_youtube_on_air_en_btn = 0x7f080331;

        public static int locspc_youtube_on_air_plain_btn = 0x7f080332;

        public static int locspc_youtube_on_air_sc_btn = 0x7f080333;

        public static int locspc_youtube_on_air_tc_btn = 0x7f080334;

        public static int locspc_youtube_sc_btn = 0x7f080335;

        public static int locspc_youtube_tc_btn = 0x7f080336;

        public static int magifing_glass = 0x7f08035a;

        public static int main_menu_item_selector = 0x7f08035b;

        public static int mainapp_bg_7day_img = 0x7f08035c;

        public static int mainmenu2_astrotide = 0x7f08035d;

        public static int mainmenu2_aviation = 0x7f08035e;

        public static int mainmenu2_aviation_sports = 0x7f08035f;

        public static int mainmenu2_earthquake = 0x7f080360;

        public static int mainmenu2_earthweather = 0x7f080361;

        public static int mainmenu2_educationresources = 0x7f080362;

        public static int mainmenu2_extendedoutlook = 0x7f080363;

        public static int mainmenu2_facebook = 0x7f080364;

        public static int mainmenu2_forecasterblog = 0x7f080365;

        public static int mainmenu2_gba = 0x7f080366;

        public static int mainmenu2_hiking_trail_wx_service = 0x7f080367;

        public static int mainmenu2_hkoblog = 0x7f080368;

        public static int mainmenu2_leaflet = 0x7f080369;

        public static int mainmenu2_lightning = 0x7f08036a;

        public static int mainmenu2_localweatherforecast = 0x7f08036b;

        public static int mainmenu2_locheavyrain = 0x7f08036c;

        public static int mainmenu2_majorcities = 0x7f08036d;

        public static int mainmenu2_marineforecast = 0x7f08036e;

        public static int mainmenu2_metchatfortheday = 0x7f08036f;

        public static int mainmenu2_my_weather_observation = 0x7f080370;

        public static int mainmenu2_myweatherreport = 0x7f080371;

        public static int mainmenu2_ndayforecast = 0x7f080372;

        public static int mainmenu2_nowcast = 0x7f080373;

        public static int mainmenu2_outdoorphotography = 0x7f080374;

        public static int mainmenu2_personalized_website = 0x7f080375;

        public static int mainmenu2_radar = 0x7f080376;

        public static int mainmenu2_radarlightning = 0x7f080377;

        public static int mainmenu2_radiation = 0x7f080378;

        public static int mainmenu2_rainfalldistmap = 0x7f080379;

        public static int mainmenu2_rainfallnowcast = 0x7f08037a;

        public static int mainmenu2_regionalheavyrainthunderstorm = 0x7f08037b;

        public static int mainmenu2_regionalweather = 0x7f08037c;

        public static int mainmenu2_rhr = 0x7f08037d;

        public static int mainmenu2_satellite = 0x7f08037e;

        public static int majorcities_africa_btn_en = 2131231709;

        public static int majorcities_africa_btn_sc = 2131231710;

        public static int majorcities_africa_btn_tc = 2131231711;

        public static int majorcities_africa_en_btn = 2131231712;

        public static int majorcities_africa_sc_btn = 2131231713;

        public static int majorcities_africa_tc_btn = 2131231714;

        public static int majorcities_asia_btn_en = 2131231715;

        public static int majorcities_asia_btn_sc = 2131231716;

        public static int majorcities_asia_btn_tc = 2131231717;

        public static int majorcities_asia_en_btn = 2131231718;

        public static int majorcities_asia_sc_btn = 2131231719;

        public static int majorcities_asia_tc_btn = 2131231720;

        public static int majorcities_australia_south_pacific_btn_en = 2131231721;

        public static int majorcities_australia_south_pacific_btn_sc = 2131231722;

        public static int majorcities_australia_south_pacific_btn_tc = 2131231723;

        public static int majorcities_australia_south_pacific_en_btn = 2131231724;

        public static int majorcities_australia_south_pacific_sc_btn = 2131231725;

        public static int majorcities_australia_south_pacific_tc_btn = 2131231726;

        public static int majorcities_europe_btn_en = 2131231727;

        public static int majorcities_europe_btn_sc = 2131231728;

        public static int majorcities_europe_btn_tc = 2131231729;

        public static int majorcities_europe_en_btn = 2131231730;

        public static int majorcities_europe_sc_btn = 2131231731;

        public static int majorcities_europe_tc_btn = 2131231732;

        public static int majorcities_map_en = 2131231733;

        public static int majorcities_map_sc = 2131231734;

        public static int majorcities_map_tc = 2131231735;

        public static int majorcities_north_america_en_btn = 2131231736;

        public static int majorcities_north_america_sc_btn = 2131231737;

        public static int majorcities_north_america_tc_btn = 2131231738;

        public static int majorcities_north_central_america_btn_en = 2131231739;

        public static int majorcities_north_central_america_btn_sc = 2131231740;

        public static int majorcities_north_central_america_btn_tc = 2131231741;

        public static int majorcities_pic01 = 2131231742;

        public static int majorcities_pic02 = 2131231743;

        public static int majorcities_pic03 = 2131231744;

        public static int majorcities_pic04 = 2131231745;

        public static int majorcities_pic05 = 2131231746;

        public static int majorcities_pic06 = 2131231747;

        public static int majorcities_pic07 = 2131231748;

        public static int majorcities_pic08 = 2131231749;

        public static int majorcities_pic10 = 2131231750;

        public static int majorcities_pic11 = 2131231751;

        public static int majorcities_pic12 = 2131231752;

        public static int majorcities_pic13 = 2131231753;

        public static int majorcities_pic14 = 2131231754;

        public static int majorcities_pic15 = 2131231755;

        public static int majorcities_pic16 = 2131231756;

        public static int majorcities_pic18 = 2131231757;

        public static int majorcities_pic19 = 2131231758;

        public static int majorcities_pic20 = 2131231759;

        public static int majorcities_pic21 = 2131231760;

        public static int majorcities_pic22 = 2131231761;

        public static int majorcities_pic50 = 2131231762;

        public static int majorcities_pic51 = 2131231763;

        public static int majorcities_pic52 = 2131231764;

        public static int majorcities_pic53 = 2131231765;

        public static int majorcities_pic54 = 2131231766;

        public static int majorcities_pic60 = 2131231767;

        public static int majorcities_pic61 = 2131231768;

        public static int majorcities_pic62 = 2131231769;

        public static int majorcities_pic63 = 2131231770;

        public static int majorcities_pic64 = 2131231771;

        public static int majorcities_pic65 = 2131231772;

        public static int majorcities_pic70 = 2131231773;

        public static int majorcities_pic71 = 2131231774;

        public static int majorcities_pic72 = 2131231775;

        public static int majorcities_pic73 = 2131231776;

        public static int majorcities_pic74 = 2131231777;

        public static int majorcities_pic75 = 2131231778;

        public static int majorcities_pic76 = 2131231779;

        public static int majorcities_pic77 = 2131231780;

        public static int majorcities_pic80 = 2131231781;

        public static int majorcities_pic81 = 2131231782;

        public static int majorcities_pic82 = 2131231783;

        public static int majorcities_pic83 = 2131231784;

        public static int majorcities_pic84 = 2131231785;

        public static int majorcities_pic85 = 2131231786;

        public static int majorcities_pic90 = 2131231787;

        public static int majorcities_pic91 = 2131231788;

        public static int majorcities_pic92 = 2131231789;

        public static int majorcities_pic93 = 2131231790;

        public static int majorcities_south_america_btn_en = 2131231791;

        public static int majorcities_south_america_btn_sc = 2131231792;

        public static int majorcities_south_america_btn_tc = 2131231793;

        public static int majorcities_south_america_en_btn = 2131231794;

        public static int majorcities_south_america_sc_btn = 2131231795;

        public static int majorcities_south_america_tc_btn = 2131231796;

        public static int map_btn = 2131231797;

        public static int mapbgBlue = 2131231798;

        public static int maps_dialog = 2131231799;

        public static int maps_marker = 2131231800;

        public static int maps_marker_dot = 2131231801;

        public static int mardep_icon = 2131231802;

        public static int marine_forecast_map_tc = 2131231803;

        public static int menu_new_en = 2131231849;

        public static int menu_new_zh = 2131231850;

        public static int menu_point = 2131231851;

        public static int mheadtc_icon = 2131231852;

        public static int msg_10_en = 2131231853;

        public static int msg_10_sc = 2131231854;

        public static int msg_10_tc = 2131231855;

        public static int msg_9_en = 2131231856;

        public static int msg_9_sc = 2131231857;

        public static int msg_9_tc = 2131231858;

        public static int navigate_left = 2131231897;

        public static int navigate_right = 2131231898;

        public static int nday_border_bottom_green = 2131231900;

        public static int nday_border_right_green = 2131231901;

        public static int nday_border_top_green = 2131231902;

        public static int nday_rh = 2131231903;

        public static int nday_separator = 2131231904;

        public static int nday_temp = 2131231905;

        public static int ndaysforecast_rainfall_v2 = 2131231906;

        public static int ndaysforecast_rh_v2 = 2131231907;

        public static int ndaysforecast_temp_v2 = 2131231908;

        public static int ndaysforecast_wind_v2 = 2131231909;

        public static int noforecast = 2131231910;

        public static int nowcast_border_button = 2131231924;

        public static int nowcast_gif_slider_progress = 2131231925;

        public static int nowcast_gif_slider_thumb = 2131231926;

        public static int nowcast_icon_notice = 2131231927;

        public static int nowcast_info_btn_off = 2131231928;

        public static int nowcast_info_btn_on = 2131231929;

        public static int nowcast_layer_btn_off = 2131231930;

        public static int nowcast_layer_btn_on = 2131231931;

        public static int nowcast_legend_black = 2131231932;

        public static int nowcast_legend_home = 2131231933;

        public static int nowcast_legend_white = 2131231934;

        public static int nowcast_lightning_icon = 2131231935;

        public static int nowcast_lightning_location = 2131231936;

        public static int nowcast_lightning_location_s = 2131231937;

        public static int nowcast_rain_icon = 2131231938;

        public static int nowcast_rainfall_block_1 = 2131231939;

        public static int nowcast_rainfall_block_2 = 2131231940;

        public static int nowcast_rainfall_block_3 = 2131231941;

        public static int nowcast_rainfall_block_4 = 2131231942;

        public static int nowcast_rainfall_block_5 = 2131231943;

        public static int nowcast_rainfall_block_6 = 2131231944;

        public static int nowcast_slider_progress = 2131231945;

        public static int nowcast_slider_progress_disabled = 2131231946;

        public static int nowcast_slider_progress_selector = 2131231947;

        public static int nowcast_slider_thumb = 2131231948;

        public static int ongoing_notification_arrow = 2131231949;

        public static int ongoing_notification_arrow_v2 = 2131231950;

        public static int orange = 2131231951;

        public static int outline_rhr = 2131231952;

        public static int outline_rhr_gray = 2131231953;

        public static int outline_wxicon_pic50 = 2131231954;

        public static int outline_wxicon_pic51 = 2131231955;

        public static int outline_wxicon_pic52 = 2131231956;

        public static int outline_wxicon_pic53 = 2131231957;

        public static int outline_wxicon_pic54 = 2131231958;

        public static int outline_wxicon_pic60 = 2131231959;

        public static int outline_wxicon_pic61 = 2131231960;

        public static int outline_wxicon_pic62 = 2131231961;

        public static int outline_wxicon_pic63 = 2131231962;

        public static int outline_wxicon_pic64 = 2131231963;

        public static int outline_wxicon_pic65 = 2131231964;

        public static int outline_wxicon_pic70 = 2131231965;

        public static int outline_wxicon_pic701 = 2131231966;

        public static int outline_wxicon_pic702 = 2131231967;

        public static int outline_wxicon_pic71 = 2131231968;

        public static int outline_wxicon_pic711 = 2131231969;

        public static int outline_wxicon_pic712 = 2131231970;

        public static int outline_wxicon_pic72 = 2131231971;

        public static int outline_wxicon_pic721 = 2131231972;

        public static int outline_wxicon_pic722 = 2131231973;

        public static int outline_wxicon_pic73 = 2131231974;

        public static int outline_wxicon_pic74 = 2131231975;

        public static int outline_wxicon_pic741 = 2131231976;

        public static int outline_wxicon_pic742 = 2131231977;

        public static int outline_wxicon_pic75 = 2131231978;

        public static int outline_wxicon_pic751 = 2131231979;

        public static int outline_wxicon_pic752 = 2131231980;

        public static int outline_wxicon_pic76 = 2131231981;

        public static int outline_wxicon_pic77 = 2131231982;

        public static int outline_wxicon_pic80 = 2131231983;

        public static int outline_wxicon_pic81 = 2131231984;

        public static int outline_wxicon_pic82 = 2131231985;

        public static int outline_wxicon_pic83 = 2131231986;

        public static int outline_wxicon_pic84 = 2131231987;

        public static int outline_wxicon_pic85 = 2131231988;

        public static int outline_wxicon_pic90 = 2131231989;

        public static int outline_wxicon_pic91 = 2131231990;

        public static int outline_wxicon_pic92 = 2131231991;

        public static int outline_wxicon_pic93 = 2131231992;

        public static int page_marker_grey = 2131231993;

        public static int page_marker_white = 2131231994;

        public static int page_menu_bookmark = 2131231995;

        public static int page_menu_bookmarked = 2131231996;

        public static int pause = 2131231997;

        public static int pause_black = 2131231998;

        public static int pause_future = 2131231999;

        public static int pause_future_black = 2131232000;

        public static int pic50 = 2131232001;

        public static int pic50_white = 2131232002;

        public static int pic51 = 2131232003;

        public static int pic51_white = 2131232004;

        public static int pic52 = 2131232005;

        public static int pic52_white = 2131232006;

        public static int pic53 = 2131232007;

        public static int pic53_white = 2131232008;

        public static int pic54 = 2131232009;

        public static int pic54_white = 2131232010;

        public static int pic60 = 2131232011;

        public static int pic60_white = 2131232012;

        public static int pic61 = 2131232013;

        public static int pic61_white = 2131232014;

        public static int pic62 = 2131232015;

        public static int pic62_white = 2131232016;

        public static int pic63 = 2131232017;

        public static int pic63_white = 2131232018;

        public static int pic64 = 2131232019;

        public static int pic64_white = 2131232020;

        public static int pic65 = 2131232021;

        public static int pic65_white = 2131232022;

        public static int pic70 = 2131232023;

        public static int pic701 = 2131232024;

        public static int pic701_white = 2131232025;

        public static int pic702 = 2131232026;

        public static int pic702_white = 2131232027;

        public static int pic70_white = 2131232028;

        public static int pic71 = 2131232029;

        public static int pic711 = 2131232030;

        public static int pic711_white = 2131232031;

        public static int pic712 = 2131232032;

        public static int pic712_white = 2131232033;

        public static int pic71_white = 2131232034;

        public static int pic72 = 2131232035;

        public static int pic721 = 2131232036;

        public static int pic721_white = 2131232037;

        public static int pic722 = 2131232038;

        public static int pic722_white = 2131232039;

        public static int pic72_white = 2131232040;

        public static int pic73 = 2131232041;

        public static int pic73_white = 2131232042;

        public static int pic74 = 2131232043;

        public static int pic741 = 2131232044;

        public static int pic741_white = 2131232045;

        public static int pic742 = 2131232046;

        public static int pic742_white = 2131232047;

        public static int pic74_white = 2131232048;

        public static int pic75 = 2131232049;

        public static int pic751 = 2131232050;

        public static int pic751_white = 2131232051;

        public static int pic752 = 2131232052;

        public static int pic752_white = 2131232053;

        public static int pic75_white = 2131232054;

        public static int pic76 = 2131232055;

        public static int pic76_white = 2131232056;

        public static int pic77 = 2131232057;

        public static int pic77_white = 2131232058;

        public static int pic80 = 2131232059;

        public static int pic80_white = 2131232060;

        public static int pic81 = 2131232061;

        public static int pic81_ch = 2131232062;

        public static int pic81_en = 2131232063;

        public static int pic81_en_ch = 2131232064;

        public static int pic81_white = 2131232065;

        public static int pic82 = 2131232066;

        public static int pic82_ch = 2131232067;

        public static int pic82_en = 2131232068;

        public static int pic82_en_ch = 2131232069;

        public static int pic82_white = 2131232070;

        public static int pic83 = 2131232071;

        public static int pic83_ch = 2131232072;

        public static int pic83_en = 2131232073;

        public static int pic83_en_ch = 2131232074;

        public static int pic83_white = 2131232075;

        public static int pic84 = 2131232076;

        public static int pic84_ch = 2131232077;

        public static int pic84_en = 2131232078;

        public static int pic84_en_ch = 2131232079;

        public static int pic84_white = 2131232080;

        public static int pic85 = 2131232081;

        public static int pic85_ch = 2131232082;

        public static int pic85_en = 2131232083;

        public static int pic85_en_ch = 2131232084;

        public static int pic85_white = 2131232085;

        public static int pic90 = 2131232086;

        public static int pic90_ch = 2131232087;

        public static int pic90_en = 2131232088;

        public static int pic90_en_ch = 2131232089;

        public static int pic90_white = 2131232090;

        public static int pic91 = 2131232091;

        public static int pic91_ch = 2131232092;

        public static int pic91_en = 2131232093;

        public static int pic91_en_ch = 2131232094;

        public static int pic91_white = 2131232095;

        public static int pic92 = 2131232096;

        public static int pic92_ch = 2131232097;

        public static int pic92_en = 2131232098;

        public static int pic92_en_ch = 2131232099;

        public static int pic92_white = 2131232100;

        public static int pic93 = 2131232101;

        public static int pic93_ch = 2131232102;

        public static int pic93_en = 2131232103;

        public static int pic93_en_ch = 2131232104;

        public static int pic93_white = 2131232105;

        public static int play = 2131232106;

        public static int play_black = 2131232107;

        public static int play_future = 2131232108;

        public static int play_future_black = 2131232109;

        public static int playicon = 2131232110;

        public static int precauation_dp1 = 2131232111;

        public static int precauation_dp10 = 2131232112;

        public static int precauation_dp10b = 2131232113;

        public static int precauation_dp1b = 2131232114;

        public static int precauation_dp2 = 2131232115;

        public static int precauation_dp2b = 2131232116;

        public static int precauation_dp3 = 2131232117;

        public static int precauation_dp3b = 2131232118;

        public static int precauation_dp4 = 2131232119;

        public static int precauation_dp4b = 2131232120;

        public static int precauation_dp5 = 2131232121;

        public static int precauation_dp5b = 2131232122;

        public static int precauation_dp6 = 2131232123;

        public static int precauation_dp6b = 2131232124;

        public static int precauation_dp7 = 2131232125;

        public static int precauation_dp7b = 2131232126;

        public static int precauation_dp8 = 2131232127;

        public static int precauation_dp8b = 2131232128;

        public static int precauation_dp9 = 2131232129;

        public static int precauation_dp9b = 2131232130;

        public static int precauation_p1 = 2131232131;

        public static int precauation_p10 = 2131232132;

        public static int precauation_p2 = 2131232133;

        public static int precauation_p3 = 2131232134;

        public static int precauation_p4 = 2131232135;

        public static int precauation_p5 = 2131232136;

        public static int precauation_p6 = 2131232137;

        public static int precauation_p7 = 2131232138;

        public static int precauation_p8 = 2131232139;

        public static int precauation_p9 = 2131232140;

        public static int precauation_sp1 = 2131232141;

        public static int mainmenu2_sccw = 2131231615;

        public static int mainmenu2_setting = 2131231616;

        public static int mainmenu2_space_weather = 2131231617;

        public static int mainmenu2_specialweathertips = 2131231618;

        public static int mainmenu2_tctrack = 2131231619;

        public static int mainmenu2_todaywarning = 2131231620;

        public static int mainmenu2_tourists = 2131231621;

        public static int mainmenu2_uv = 2131231622;

        public static int mainmenu2_weatherchart = 2131231623;

        public static int mainmenu2_weatherchitchat = 2131231624;

        public static int mainmenu2_weatherphoto = 2131231625;

        public static int mainmenu2_weathervideo = 2131231626;

        public static int mainmenu2_web_service_btn = 2131231627;

        public static int mainmenu2_whatsappsticker = 2131231628;

        public static int mainmenu2_wwis = 2131231629;

        public static int mainmenu3_astrotide = 2131231630;

        public static int mainmenu3_aviation = 2131231631;

        public static int mainmenu3_aviation_sports = 2131231632;

        public static int mainmenu3_earthquake = 2131231633;

        public static int mainmenu3_earthweather = 2131231634;

        public static int mainmenu3_educationresources = 2131231635;

        public static int mainmenu3_extendedoutlook = 2131231636;

        public static int mainmenu3_facebook = 2131231637;

        public static int mainmenu3_forecasterblog = 2131231638;

        public static int mainmenu3_gba = 2131231639;

        public static int mainmenu3_hiking_trail_wx_service = 2131231640;

        public static int mainmenu3_hkoblog = 2131231641;

        public static int mainmenu3_hkonews = 2131231642;

        public static int mainmenu3_leaflet = 2131231643;

        public static int mainmenu3_lightning = 2131231644;

        public static int mainmenu3_localweatherforecast = 2131231645;

        public static int mainmenu3_locheavyrain = 2131231646;

        public static int mainmenu3_majorcities = 2131231647;

        public static int mainmenu3_marineforecast = 2131231648;

        public static int mainmenu3_my_weather_observation = 2131231649;

        public static int mainmenu3_myweatherreport = 2131231650;

        public static int mainmenu3_ndayforecast = 2131231651;

        public static int mainmenu3_nowcast = 2131231652;

        public static int mainmenu3_outdoorphotography = 2131231653;

        public static int mainmenu3_personalized_website = 2131231654;

        public static int mainmenu3_radar = 2131231655;

        public static int mainmenu3_radarlightning = 2131231656;

        public static int mainmenu3_radiation = 2131231657;

        public static int mainmenu3_rainfalldistmap = 2131231658;

        public static int mainmenu3_regionalweather = 2131231659;

        public static int mainmenu3_rhr = 2131231660;

        public static int mainmenu3_satellite = 2131231661;

        public static int mainmenu3_sccw = 2131231662;

        public static int mainmenu3_space_weather = 2131231663;

        public static int mainmenu3_specialweathertips = 2131231664;

        public static int mainmenu3_tctrack = 2131231665;

        public static int mainmenu3_todaywarning = 2131231666;

        public static int mainmenu3_tourists = 2131231667;

        public static int mainmenu3_uv = 2131231668;

        public static int mainmenu3_weatherchart = 2131231669;

        public static int mainmenu3_weatherchitchat = 2131231670;

        public static int mainmenu3_weatherphoto = 2131231671;

        public static int mainmenu3_weathervideo = 2131231672;

        public static int mainmenu3_web_service_btn = 2131231673;

        public static int mainmenu3_whatsappsticker = 2131231674;

        public static int mainmenu3_wwis = 2131231675;

        public static int mainmenu_about_btn = 2131231676;

        public static int mainmenu_astro_tide_btn = 2131231677;

        public static int mainmenu_aviation_btn = 2131231678;

        public static int mainmenu_directorblog_btn = 2131231679;

        public static int mainmenu_education_resources_btn = 2131231680;

        public static int mainmenu_eq_btn = 2131231681;

        public static int mainmenu_flw_btn = 2131231682;

        public static int mainmenu_forecaster_blog_btn = 2131231683;

        public static int mainmenu_lighting_btn = 2131231684;

        public static int mainmenu_majorcities_btn = 2131231685;

        public static int mainmenu_marine_forecast_btn = 2131231686;

        public static int mainmenu_metchatfortheday_btn = 2131231687;

        public static int mainmenu_nday_btn = 2131231688;

        public static int mainmenu_precaution_btn = 2131231689;

        public static int mainmenu_precaution_btn2 = 2131231690;

        public static int mainmenu_radar_btn = 2131231691;

        public static int mainmenu_radarlightning_btn = 2131231692;

        public static int mainmenu_radation_btn = 2131231693;

        public static int mainmenu_rainfall_btn = 2131231694;

        public static int mainmenu_regional_btn = 2131231695;

        public static int mainmenu_satellite_btn = 2131231696;

        public static int mainmenu_sccw_btn = 2131231697;

        public static int mainmenu_setting_btn = 2131231698;

        public static int mainmenu_sharethisapp_resources_btn = 2131231699;

        public static int mainmenu_tctrack_btn = 2131231700;

        public static int mainmenu_tourists_btn = 2131231701;

        public static int mainmenu_uv_btn = 2131231702;

        public static int mainmenu_warning_btn = 2131231703;

        public static int mainmenu_weatherphoto_btn = 2131231704;

        public static int mainmenu_youtube_btn = 2131231705;

        public static int major_cities_wwis_shortcut_en = 2131231706;

        public static int major_cities_wwis_shortcut_sc = 2131231707;

        public static int major_cities_wwis_shortcut_tc = 2131231708;

        public static int traffic_average = 0x7f08075d;

        public static int traffic_bad = 0x7f08075e;

        public static int traffic_good = 0x7f08075f;

        public static int trans_bg = 0x7f080760;

        public static int trans_bg_1_1 = 0x7f080761;

        public static int trans_bg_2_1 = 0x7f080762;

        public static int trans_bg_4_1 = 0x7f080763;

        public static int trans_bg_4_2 = 0x7f080764;

        public static int translucentBlack2 = 0x7f080765;

        public static int transparent = 0x7f080766;

        public static int transparent_drawable = 0x7f080767;

        public static int transparent_layer = 0x7f080768;

        public static int trigger = 0x7f080769;

        public static int umbrella_man_1 = 0x7f08076a;

        public static int umbrella_man_2 = 0x7f08076b;

        public static int umbrella_man_3 = 0x7f08076c;

        public static int umbrella_man_4 = 0x7f08076d;

        public static int umbrella_man_gray_1 = 0x7f08076e;

        public static int umbrella_man_gray_2 = 0x7f08076f;

        public static int umbrella_man_gray_3 = 0x7f080770;

        public static int umbrella_man_gray_4 = 0x7f080771;

        public static int up_arrow_white = 0x7f080772;

        public static int uv_v3 = 0x7f080773;

        public static int viewpager_circle = 0x7f080774;

        public static int vis_legend = 0x7f080775;

        public static int visi_note_rect = 0x7f080776;

        public static int voicebot_bg_1_l01 = 0x7f080777;

        public static int voicebot_bg_1_l02 = 0x7f080778;

        public static int voicebot_bg_1_l03 = 0x7f080779;

        public static int voicebot_bg_1_r01 = 0x7f08077a;

        public static int voicebot_bg_1_r02 = 0x7f08077b;

        public static int voicebot_bg_1_r03 = 0x7f08077c;

        public static int voicebot_bg_2_l01 = 0x7f08077d;

        public static int voicebot_bg_2_l02 = 0x7f08077e;

        public static int voicebot_bg_2_l03 = 0x7f08077f;

        public static int voicebot_bg_2_r01 = 0x7f080780;

        public static int voicebot_bg_2_r02 = 0x7f080781;

        public static int voicebot_bg_2_r03 = 0x7f080782;

        public static int voicebot_bg_3_l01 = 0x7f080783;

        public static int voicebot_bg_3_l02 = 0x7f080784;

        public static int voicebot_bg_3_l03 = 0x7f080785;

        public static int voicebot_bg_3_r01 = 0x7f080786;

        public static int voicebot_bg_3_r02 = 0x7f080787;

        public static int voicebot_bg_3_r03 = 0x7f080788;

        public static int voicebot_bg_4_l01 = 0x7f080789;

        public static int voicebot_bg_4_l02 = 0x7f08078a;

        public static int voicebot_bg_4_l03 = 0x7f08078b;

        public static int voicebot_bg_4_r01 = 0x7f08078c;

        public static int voicebot_bg_4_r02 = 0x7f08078d;

        public static int voicebot_bg_4_r03 = 0x7f08078e;

        public static int voicebot_bg_5_l01 = 0x7f08078f;

        public static int voicebot_bg_5_l02 = 0x7f080790;

        public static int voicebot_bg_5_l03 = 0x7f080791;

        public static int voicebot_bg_5_r01 = 0x7f080792;

        public static int voicebot_bg_5_r02 = 0x7f080793;

        public static int voicebot_bg_5_r03 = 0x7f080794;

        public static int voicebot_bg_6_l01 = 0x7f080795;

        public static int voicebot_bg_6_l02 = 0x7f080796;

        public static int voicebot_bg_6_l03 = 0x7f080797;

        public static int voicebot_bg_6_r01 = 0x7f080798;

        public static int voicebot_bg_6_r02 = 0x7f080799;

        public static int voicebot_bg_6_r03 = 0x7f08079a;

        public static int voicebot_button_selected = 0x7f08079b;

        public static int voicebot_button_selected_disabled = 0x7f08079c;

        public static int voicebot_card_background = 0x7f08079d;

        public static int voicebot_close_btn = 0x7f08079e;

        public static int voicebot_dialog_tail = 0x7f08079f;

        public static int voicebot_dl_userguide_background = 0x7f0807a0;

        public static int voicebot_dl_userguide_image_en = 0x7f0807a1;

        public static int voicebot_dl_userguide_image_sc = 0x7f0807a2;

        public static int voicebot_dl_userguide_image_tc = 0x7f0807a3;

        public static int voicebot_dr_tin_bg_00 = 0x7f0807a4;

        public static int voicebot_dr_tin_bg_01 = 0x7f0807a5;

        public static int voicebot_dr_tin_bg_02 = 0x7f0807a6;

        public static int voicebot_dr_tin_bg_03 = 0x7f0807a7;

        public static int voicebot_dr_tin_bg_04 = 0x7f0807a8;

        public static int voicebot_dr_tin_bg_05 = 0x7f0807a9;

        public static int voicebot_dr_tin_bg_06 = 0x7f0807aa;

        public static int voicebot_dr_tin_bg_07 = 0x7f0807ab;

        public static int voicebot_dr_tin_bg_08 = 0x7f0807ac;

        public static int voicebot_dr_tin_bg_09 = 0x7f0807ad;

        public static int voicebot_dr_tin_bg_10 = 0x7f0807ae;

        public static int voicebot_dr_tin_bg_11 = 0x7f0807af;

        public static int voicebot_dr_tin_bg_12 = 0x7f0807b0;

        public static int voicebot_dr_tin_bg_13 = 0x7f0807b1;

        public static int voicebot_dr_tin_bg_14 = 0x7f0807b2;

        public static int voicebot_dr_tin_bg_15 = 0x7f0807b3;

        public static int voicebot_dr_tin_bg_16 = 0x7f0807b4;

        public static int voicebot_dr_tin_bg_17 = 0x7f0807b5;

        public static int voicebot_dr_tin_bg_18 = 0x7f0807b6;

        public static int voicebot_dr_tin_bg_19 = 0x7f0807b7;

        public static int voicebot_dr_tin_bg_20 = 0x7f0807b8;

        public static int voicebot_dr_tin_bg_21 = 0x7f0807b9;

        public static int voicebot_dr_tin_bg_22 = 0x7f0807ba;

        public static int voicebot_dr_tin_bg_23 = 0x7f0807bb;

        public static int voicebot_dr_tin_bg_24 = 0x7f0807bc;

        public static int voicebot_dr_tin_bg_25 = 0x7f0807bd;

        public static int voicebot_dr_tin_bg_26 = 0x7f0807be;

        public static int voicebot_dr_tin_bg_27 = 0x7f0807bf;

        public static int voicebot_dr_tin_bg_28 = 0x7f0807c0;

        public static int voicebot_dr_tin_bg_29 = 0x7f0807c1;

        public static int voicebot_dr_tin_bg_30 = 0x7f0807c2;

        public static int voicebot_dr_tin_bg_31 = 0x7f0807c3;

        public static int voicebot_dr_tin_bg_32 = 0x7f0807c4;

        public static int voicebot_dr_tin_bg_33 = 0x7f0807c5;

        public static int voicebot_dr_tin_bg_34 = 0x7f0807c6;

        public static int voicebot_dr_tin_bg_35 = 0x7f0807c7;

        public static int voicebot_dr_tin_bg_36 = 0x7f0807c8;

        public static int voicebot_dr_tin_bg_37 = 0x7f0807c9;

        public static int voicebot_dr_tin_bg_38 = 0x7f0807ca;

        public static int voicebot_dr_tin_bg_39 = 0x7f0807cb;

        public static int voicebot_dr_tin_bg_40 = 0x7f0807cc;

        public static int voicebot_dr_tin_bg_41 = 0x7f0807cd;

        public static int voicebot_dr_tin_bg_42 = 0x7f0807ce;

        public static int voicebot_dr_tin_bg_43 = 0x7f0807cf;

        public static int voicebot_dr_tin_bg_44 = 0x7f0807d0;

        public static int voicebot_dr_tin_bg_45 = 0x7f0807d1;

        public static int voicebot_dr_tin_bg_46 = 0x7f0807d2;

        public static int voicebot_dr_tin_bg_47 = 0x7f0807d3;

        public static int voicebot_dr_tin_bg_48 = 0x7f0807d4;

        public static int voicebot_dr_tin_bg_49 = 0x7f0807d5;

        public static int voicebot_dr_tin_confused = 0x7f0807d6;

        public static int voicebot_dr_tin_dialog_background = 0x7f0807d7;

        public static int voicebot_dr_tin_hearing_01 = 0x7f0807d8;

        public static int voicebot_dr_tin_hearing_02 = 0x7f0807d9;

        public static int voicebot_dr_tin_loading_00 = 0x7f0807da;

        public static int voicebot_dr_tin_loading_01 = 0x7f0807db;

        public static int voicebot_dr_tin_loading_02 = 0x7f0807dc;

        public static int voicebot_dr_tin_loading_03 = 0x7f0807dd;

        public static int voicebot_dr_tin_loading_04 = 0x7f0807de;

        public static int voicebot_dr_tin_loading_05 = 0x7f0807df;

        public static int voicebot_dr_tin_loading_06 = 0x7f0807e0;

        public static int voicebot_dr_tin_thinking = 0x7f0807e1;

        public static int voicebot_dr_tin_wave_00 = 0x7f0807e2;

        public static int voicebot_dr_tin_wave_01 = 0x7f0807e3;

        public static int voicebot_dr_tin_wave_02 = 0x7f0807e4;

        public static int voicebot_dr_tin_wave_03 = 0x7f0807e5;

        public static int voicebot_dr_tin_wave_04 = 0x7f0807e6;

        public static int voicebot_dr_tin_wave_05 = 0x7f0807e7;

        public static int voicebot_dr_tin_wave_06 = 0x7f0807e8;

        public static int voicebot_grey_dialog = 0x7f0807e9;

        public static int voicebot_home_btn = 0x7f0807ea;

        public static int voicebot_homepage_dr_tin_icon_00 = 0x7f0807eb;

        public static int voicebot_homepage_dr_tin_icon_01 = 0x7f0807ec;

        public static int voicebot_homepage_dr_tin_icon_02 = 0x7f0807ed;

        public static int voicebot_homepage_dr_tin_icon_03 = 0x7f0807ee;

        public static int voicebot_homepage_dr_tin_icon_04 = 0x7f0807ef;

        public static int voicebot_homepage_dr_tin_icon_05 = 0x7f0807f0;

        public static int voicebot_homepage_dr_tin_icon_06 = 0x7f0807f1;

        public static int voicebot_homepage_dr_tin_icon_07 = 0x7f0807f2;

        public static int voicebot_homepage_dr_tin_icon_08 = 0x7f0807f3;

        public static int voicebot_homepage_dr_tin_icon_09 = 0x7f0807f4;

        public static int voicebot_homepage_dr_tin_icon_10 = 0x7f0807f5;

        public static int voicebot_homepage_dr_tin_icon_11 = 0x7f0807f6;

        public static int voicebot_homepage_dr_tin_icon_12 = 0x7f0807f7;

        public static int voicebot_homepage_dr_tin_icon_13 = 0x7f0807f8;

        public static int voicebot_homepage_dr_tin_icon_14 = 0x7f0807f9;

        public static int voicebot_homepage_dr_tin_icon_15 = 0x7f0807fa;

        public static int voicebot_homepage_dr_tin_icon_16 = 0x7f0807fb;

        public static int voicebot_homepage_dr_tin_icon_17 = 0x7f0807fc;

        public static int voicebot_homepage_dr_tin_icon_18 = 0x7f0807fd;

        public static int voicebot_homepage_dr_tin_icon_19 = 0x7f0807fe;

        public static int voicebot_homepage_dr_tin_icon_20 = 0x7f0807ff;

        public static int voicebot_homepage_dr_tin_icon_21 = 0x7f080800;

        public static int voicebot_homepage_dr_tin_icon_22 = 0x7f080801;

        public static int voicebot_homepage_dr_tin_icon_23 = 0x7f080802;

        public static int voicebot_homepage_dr_tin_icon_24 = 0x7f080803;

        public static int voicebot_homepage_dr_tin_icon_25 = 0x7f080804;

        public static int voicebot_homepage_dr_tin_icon_26 = 0x7f080805;

        public static int voicebot_homepage_dr_tin_icon_27 = 0x7f080806;

        public static int voicebot_homepage_dr_tin_icon_28 = 0x7f080807;

        public static int voicebot_homepage_dr_tin_icon_29 = 0x7f080808;

        public static int voicebot_homepage_dr_tin_icon_30 = 0x7f080809;

        public static int voicebot_homepage_dr_tin_icon_31 = 0x7f08080a;

        public static int voicebot_homepage_dr_tin_icon_32 = 0x7f08080b;

        public static int voicebot_homepage_dr_tin_icon_33 = 0x7f08080c;

        public static int voicebot_homepage_dr_tin_icon_34 = 0x7f08080d;

        public static int voicebot_homepage_dr_tin_icon_35 = 0x7f08080e;

        public static int voicebot_homepage_dr_tin_icon_36 = 0x7f08080f;

        public static int voicebot_homepage_dr_tin_icon_37 = 0x7f080810;

        public static int voicebot_homepage_dr_tin_icon_38 = 0x7f080811;

        public static int voicebot_homepage_dr_tin_icon_39 = 0x7f080812;

        public static int voicebot_homepage_dr_tin_icon_40 = 0x7f080813;

        public static int voicebot_homepage_dr_tin_icon_41 = 0x7f080814;

        public static int voicebot_homepage_dr_tin_icon_42 = 0x7f080815;

        public static int voicebot_homepage_dr_tin_icon_43 = 0x7f080816;

        public static int voicebot_homepage_dr_tin_icon_44 = 0x7f080817;

        public static int voicebot_homepage_dr_tin_icon_45 = 0x7f080818;

        public static int voicebot_homepage_dr_tin_icon_46 = 0x7f080819;

        public static int voicebot_homepage_dr_tin_icon_47 = 0x7f08081a;

        public static int voicebot_homepage_dr_tin_icon_48 = 0x7f08081b;

        public static int voicebot_homepage_dr_tin_icon_49 = 0x7f08081c;

        public static int voicebot_homepage_dr_tin_icon_50 = 0x7f08081d;

        public static int voicebot_homepage_dr_tin_icon_51 = 0x7f08081e;

        public static int voicebot_homepage_dr_tin_icon_52 = 0x7f08081f;

        public static int voicebot_homepage_dr_tin_icon_53 = 0x7f080820;

        public static int voicebot_homepage_dr_tin_icon_54 = 0x7f080821;

        public static int voicebot_homepage_dr_tin_icon_55 = 0x7f080822;

        public static int voicebot_homepage_dr_tin_icon_56 = 0x7f080823;

        public static int voicebot_homepage_dr_tin_icon_57 = 0x7f080824;

        public static int voicebot_homepage_dr_tin_icon_58 = 0x7f080825;

        public static int voicebot_homepage_dr_tin_icon_59 = 0x7f080826;

        public static int voicebot_homepage_dr_tin_icon_60 = 0x7f080827;

        public static int voicebot_homepage_dr_tin_icon_61 = 0x7f080828;

        public static int voicebot_homepage_dr_tin_icon_62 = 0x7f080829;

        public static int voicebot_homepage_dr_tin_icon_63 = 0x7f08082a;

        public static int voicebot_homepage_dr_tin_icon_64 = 0x7f08082b;

        public static int voicebot_homepage_dr_tin_icon_65 = 0x7f08082c;

        public static int voicebot_homepage_dr_tin_icon_66 = 0x7f08082d;

        public static int voicebot_homepage_dr_tin_icon_67 = 0x7f08082e;

        public static int voicebot_homepage_dr_tin_icon_68 = 0x7f08082f;

        public static int voicebot_homepage_dr_tin_icon_69 = 0x7f080830;

        public static int voicebot_homepage_dr_tin_icon_70 = 0x7f080831;

        public static int voicebot_homepage_dr_tin_icon_71 = 0x7f080832;

        public static int voicebot_homepage_dr_tin_icon_72 = 0x7f080833;

        public static int voicebot_homepage_dr_tin_icon_73 = 0x7f080834;

        public static int voicebot_homepage_dr_tin_icon_74 = 0x7f080835;

        public static int voicebot_homepage_dr_tin_icon_75 = 0x7f080836;

        public static int voicebot_homepage_dr_tin_icon_76 = 0x7f080837;

        public static int voicebot_homepage_dr_tin_icon_77 = 0x7f080838;

        public static int voicebot_homepage_dr_tin_icon_78 = 0x7f080839;

        public static int voicebot_homepage_dr_tin_icon_79 = 0x7f08083a;

        public static int voicebot_homepage_dr_tin_icon_80 = 0x7f08083b;

        public static int voicebot_icon = 0x7f08083c;

        public static int voicebot_info_btn = 0x7f08083d;

        public static int voicebot_lang_icon = 0x7f08083e;

        public static int voicebot_menu_btn = 0x7f08083f;

        public static int voicebot_mic_btn = 0x7f080840;

        public static int voicebot_rating_star = 0x7f080841;

        public static int voicebot_rating_star_fill = 0x7f080842;

        public static int voicebot_settings_icon = 0x7f080843;

        public static int voicebot_stop_btn = 0x7f080844;

        public static int voicebot_tab_dot = 0x7f080845;

        public static int voicebot_tab_hollow_dot = 0x7f080846;

        public static int voicebot_user_dialog_background = 0x7f080847;

        public static int voicebot_userguide_0_en = 0x7f080848;

        public static int voicebot_userguide_0_sc = 0x7f080849;

        public static int voicebot_userguide_0_tc = 0x7f08084a;

        public static int voicebot_userguide_1_en = 0x7f08084b;

        public static int voicebot_userguide_1_sc = 0x7f08084c;

        public static int voicebot_userguide_1_tc = 0x7f08084d;

        public static int voicebot_userguide_2_en = 0x7f08084e;

        public static int voicebot_userguide_2_sc = 0x7f08084f;

        public static int voicebot_userguide_2_tc = 0x7f080850;

        public static int voicebot_voice_setting_btn = 0x7f080851;

        public static int voicebot_voice_settings_dialog = 0x7f080852;

        public static int voicebot_white_dialog = 0x7f080853;

        public static int warningBlind = 0x7f080854;

        public static int warning_cold = 0x7f080855;

        public static int warning_cold_dot = 0x7f080856;

        public static int warning_cold_l = 0x7f080857;

        public static int warning_cold_s = 0x7f080858;

        public static int warning_cold_white = 0x7f080859;

        public static int warning_cold_white_s = 0x7f08085a;

        public static int warning_dump = 0x7f08085b;

        public static int warning_explain_en = 0x7f08085c;

        public static int warning_explain_en_dim = 0x7f08085d;

        public static int warning_explain_sc = 0x7f08085e;

        public static int warning_explain_sc_dim = 0x7f08085f;

        public static int warning_explain_tc = 0x7f080860;

        public static int warning_explain_tc_dim = 0x7f080861;

        public static int warning_firer = 0x7f080862;

        public static int warning_firer_dot = 0x7f080863;

        public static int warning_firer_l = 0x7f080864;

        public static int warning_firer_s = 0x7f080865;

        public static int warning_firer_white = 0x7f080866;

        public static int warning_firer_white_s = 0x7f080867;

        public static int warning_firey = 0x7f080868;

        public static int warning_firey_dot = 0x7f080869;

        public static int warning_firey_l = 0x7f08086a;

        public static int warning_firey_s = 0x7f08086b;

        public static int warning_firey_white = 0x7f08086c;

        public static int warning_firey_white_s = 0x7f08086d;

        public static int warning_frost = 0x7f08086e;

        public static int warning_frost_dot = 0x7f08086f;

        public static int warning_frost_l = 0x7f080870;

        public static int warning_frost_s = 0x7f080871;

        public static int warning_frost_white = 0x7f080872;

        public static int warning_frost_white_s = 0x7f080873;

        public static int warning_hko = 0x7f080874;

        public static int warning_hko_white = 0x7f080875;

        public static int warning_landslip = 0x7f080876;

        public static int warning_landslip_dot = 0x7f080877;

        public static int warning_landslip_l = 0x7f080878;

        public static int warning_landslip_s = 0x7f080879;

        public static int warning_landslip_white = 0x7f08087a;

        public static int warning_landslip_white_s = 0x7f08087b;

        public static int warning_ntfl = 0x7f08087c;

        public static int warning_ntfl_dot = 0x7f08087d;

        public static int warning_ntfl_l = 0x7f08087e;

        public static int warning_ntfl_s = 0x7f08087f;

        public static int warning_ntfl_white = 0x7f080880;

        public static int warning_ntfl_white_s = 0x7f080881;

        public static int warning_pre_8 = 0x7f080882;

        public static int warning_pre_8_en = 0x7f080883;

        public static int warning_pre_8_sc = 0x7f080884;

        public static int warning_pre_8_tc = 0x7f080885;

        public static int warning_pre_8c = 0x7f080886;

        public static int warning_pre_8e = 0x7f080887;

        public static int warning_raina = 0x7f080888;

        public static int warning_raina_dot = 0x7f080889;

        public static int warning_raina_l = 0x7f08088a;

        public static int warning_raina_s = 0x7f08088b;

        public static int warning_raina_white = 0x7f08088c;

        public static int warning_raina_white_s = 0x7f08088d;

        public static int warning_rainb = 0x7f08088e;

        public static int warning_rainb_dot = 0x7f08088f;

        public static int warning_rainb_l = 0x7f080890;

        public static int warning_rainb_s = 0x7f080891;

        public static int warning_rainb_white = 0x7f080892;

        public static int warning_rainb_white_s = 0x7f080893;

        public static int warning_rainr = 0x7f080894;

        public static int warning_rainr_dot = 0x7f080895;

        public static int warning_rainr_l = 0x7f080896;

        public static int warning_rainr_s = 0x7f080897;

        public static int warning_rainr_white = 0x7f080898;

        public static int warning_rainr_white_s = 0x7f080899;

        public static int warning_sms = 0x7f08089a;

        public static int warning_sms_dot = 0x7f08089b;

        public static int warning_sms_l = 0x7f08089c;

        public static int warning_sms_s = 0x7f08089d;

        public static int warning_sms_white = 0x7f08089e;

        public static int warning_sms_white_s = 0x7f08089f;

        public static int warning_tc1 = 0x7f0808a0;

        public static int warning_tc10 = 0x7f0808a1;

        public static int warning_tc10_dot = 0x7f0808a2;

        public static int warning_tc10_l = 0x7f0808a3;

        public static int warning_tc10_large = 0x7f0808a4;

        public static int warning_tc10_s = 0x7f0808a5;

        public static int warning_tc10_white = 0x7f0808a6;

        public static int warning_tc10_white_s = 0x7f0808a7;

        public static int warning_tc1_dot = 0x7f0808a8;

        public static int warning_tc1_l = 0x7f0808a9;

        public static int warning_tc1_s = 0x7f0808aa;

        public static int warning_tc1_white = 0x7f0808ab;

        public static int warning_tc1_white_s = 0x7f0808ac;

        public static int warning_tc3 = 0x7f0808ad;

        public static int warning_tc3_dot = 0x7f0808ae;

        public static int warning_tc3_l = 0x7f0808af;

        public static int warning_tc3_s = 0x7f0808b0;

        public static int warning_tc3_white = 0x7f0808b1;

        public static int warning_tc3_white_s = 0x7f0808b2;

        public static int warning_tc8ne = 0x7f0808b3;

        public static int warning_tc8ne_dot = 0x7f0808b4;

        public static int warning_tc8ne_l = 0x7f0808b5;

        public static int warning_tc8ne_s = 0x7f0808b6;

        public static int warning_tc8ne_white = 0x7f0808b7;

        public static int warning_tc8ne_white_s = 0x7f0808b8;

        public static int warning_tc8nw = 0x7f0808b9;

        public static int warning_tc8nw_dot = 0x7f0808ba;

        public static int warning_tc8nw_l = 0x7f0808bb;

        public static int warning_tc8nw_s = 0x7f0808bc;

        public static int warning_tc8nw_white = 0x7f0808bd;

        public static int warning_tc8nw_white_s = 0x7f0808be;

        public static int warning_tc8se = 0x7f0808bf;

        public static int warning_tc8se_dot = 0x7f0808c0;

        public static int warning_tc8se_l = 0x7f0808c1;

        public static int warning_tc8se_s = 0x7f0808c2;

        public static int warning_tc8se_white = 0x7f0808c3;

        public static int warning_tc8se_white_s = 0x7f0808c4;

        public static int warning_tc8sw = 0x7f0808c5;

        public static int warning_tc8sw_dot = 0x7f0808c6;

        public static int warning_tc8sw_l = 0x7f0808c7;

        public static int warning_tc8sw_s = 0x7f0808c8;

        public static int wxicon3_dark_pic99 = 2131233374;

        public static int wxicon3_day_pic103 = 2131233375;

        public static int wxicon3_day_pic104 = 2131233376;

        public static int wxicon3_day_pic105 = 2131233377;

        public static int wxicon3_day_pic98 = 2131233378;

        public static int wxicon3_light_pic100 = 2131233379;

        public static int wxicon3_light_pic101 = 2131233380;

        public static int wxicon3_light_pic102 = 2131233381;

        public static int wxicon3_light_pic50 = 2131233382;

        public static int wxicon3_light_pic51 = 2131233383;

        public static int wxicon3_light_pic52 = 2131233384;

        public static int wxicon3_light_pic53 = 2131233385;

        public static int wxicon3_light_pic531 = 2131233386;

        public static int wxicon3_light_pic54 = 2131233387;

        public static int wxicon3_light_pic541 = 2131233388;

        public static int wxicon3_light_pic60 = 2131233389;

        public static int wxicon3_light_pic61 = 2131233390;

        public static int wxicon3_light_pic62 = 2131233391;

        public static int wxicon3_light_pic63 = 2131233392;

        public static int wxicon3_light_pic64 = 2131233393;

        public static int wxicon3_light_pic65 = 2131233394;

        public static int wxicon3_light_pic70 = 2131233395;

        public static int wxicon3_light_pic701 = 2131233396;

        public static int wxicon3_light_pic702 = 2131233397;

        public static int wxicon3_light_pic71 = 2131233398;

        public static int wxicon3_light_pic711 = 2131233399;

        public static int wxicon3_light_pic712 = 2131233400;

        public static int wxicon3_light_pic72 = 2131233401;

        public static int wxicon3_light_pic721 = 2131233402;

        public static int wxicon3_light_pic722 = 2131233403;

        public static int wxicon3_light_pic73 = 2131233404;

        public static int wxicon3_light_pic74 = 2131233405;

        public static int wxicon3_light_pic741 = 2131233406;

        public static int wxicon3_light_pic742 = 2131233407;

        public static int wxicon3_light_pic75 = 2131233408;

        public static int wxicon3_light_pic751 = 2131233409;

        public static int wxicon3_light_pic752 = 2131233410;

        public static int wxicon3_light_pic76 = 2131233411;

        public static int wxicon3_light_pic77 = 2131233412;

        public static int wxicon3_light_pic80 = 2131233413;

        public static int wxicon3_light_pic81 = 2131233414;

        public static int wxicon3_light_pic82 = 2131233415;

        public static int wxicon3_light_pic83 = 2131233416;

        public static int wxicon3_light_pic84 = 2131233417;

        public static int wxicon3_light_pic85 = 2131233418;

        public static int wxicon3_light_pic90 = 2131233419;

        public static int wxicon3_light_pic91 = 2131233420;

        public static int wxicon3_light_pic92 = 2131233421;

        public static int wxicon3_light_pic93 = 2131233422;

        public static int wxicon3_light_pic94 = 2131233423;

        public static int wxicon3_light_pic95 = 2131233424;

        public static int wxicon3_light_pic96 = 2131233425;

        public static int wxicon3_light_pic97 = 2131233426;

        public static int wxicon3_light_pic99 = 2131233427;

        public static int wxicon3_night_pic103 = 2131233428;

        public static int wxicon3_night_pic104 = 2131233429;

        public static int wxicon3_night_pic105 = 2131233430;

        public static int wxicon3_night_pic98 = 2131233431;

        public static int wxicon_pic50 = 2131233432;

        public static int wxicon_pic50_s = 2131233433;

        public static int wxicon_pic51 = 2131233434;

        public static int wxicon_pic51_s = 2131233435;

        public static int wxicon_pic52 = 2131233436;

        public static int wxicon_pic52_s = 2131233437;

        public static int wxicon_pic53 = 2131233438;

        public static int wxicon_pic53_s = 2131233439;

        public static int wxicon_pic54 = 2131233440;

        public static int wxicon_pic54_s = 2131233441;

        public static int wxicon_pic60 = 2131233442;

        public static int wxicon_pic60_s = 2131233443;

        public static int wxicon_pic61 = 2131233444;

        public static int wxicon_pic61_s = 2131233445;

        public static int wxicon_pic62 = 2131233446;

        public static int wxicon_pic62_s = 2131233447;

        public static int wxicon_pic63 = 2131233448;

        public static int wxicon_pic63_s = 2131233449;

        public static int wxicon_pic64 = 2131233450;

        public static int wxicon_pic64_s = 2131233451;

        public static int wxicon_pic65 = 2131233452;

        public static int wxicon_pic65_s = 2131233453;

        public static int wxicon_pic70 = 2131233454;

        public static int wxicon_pic701 = 2131233455;

        public static int wxicon_pic702 = 2131233456;

        public static int wxicon_pic70_s = 2131233457;

        public static int wxicon_pic71 = 2131233458;

        public static int wxicon_pic711 = 2131233459;

        public static int wxicon_pic712 = 2131233460;

        public static int wxicon_pic71_s = 2131233461;

        public static int wxicon_pic72 = 2131233462;

        public static int wxicon_pic721 = 2131233463;

        public static int wxicon_pic722 = 2131233464;

        public static int wxicon_pic72_s = 2131233465;

        public static int wxicon_pic73 = 2131233466;

        public static int wxicon_pic73_s = 2131233467;

        public static int wxicon_pic74 = 2131233468;

        public static int wxicon_pic741 = 2131233469;

        public static int wxicon_pic742 = 2131233470;

        public static int wxicon_pic74_s = 2131233471;

        public static int wxicon_pic75 = 2131233472;

        public static int wxicon_pic751 = 2131233473;

        public static int wxicon_pic752 = 2131233474;

        public static int wxicon_pic75_s = 2131233475;

        public static int wxicon_pic76 = 2131233476;

        public static int wxicon_pic76_s = 2131233477;

        public static int wxicon_pic77 = 2131233478;

        public static int wxicon_pic77_s = 2131233479;

        public static int wxicon_pic80 = 2131233480;

        public static int wxicon_pic80_s = 2131233481;

        public static int wxicon_pic81 = 2131233482;

        public static int wxicon_pic81_s = 2131233483;

        public static int wxicon_pic82 = 2131233484;

        public static int wxicon_pic82_s = 2131233485;

        public static int wxicon_pic83 = 2131233486;

        public static int wxicon_pic83_s = 2131233487;

        public static int wxicon_pic84 = 2131233488;

        public static int wxicon_pic84_s = 2131233489;

        public static int wxicon_pic85 = 2131233490;

        public static int wxicon_pic85_s = 2131233491;

        public static int wxicon_pic90 = 2131233492;

        public static int wxicon_pic90_s = 2131233493;

        public static int wxicon_pic91 = 2131233494;

        public static int wxicon_pic91_s = 2131233495;

        public static int wxicon_pic92 = 2131233496;

        public static int wxicon_pic92_s = 2131233497;

        public static int wxicon_pic93 = 2131233498;

        public static int wxicon_pic93_s = 2131233499;

        public static int yellow = 2131233500;
    }

    public static final class id {
        private id() {
        }

        public static int DLUserGuideDialogFragment = 2131296260;

        public static int HKOIcon = 2131296262;

        public static int ImgViewMoon = 2131296263;

        public static int ScrollView = 2131296271;

        public static int about_warning_btn = 2131296274;

        public static int action_DLUserGuideDialogFragment_to_voicebotFragment = 2131296313;

        public static int action_addCityFragment_to_favouriteCitiesFragment = 2131296314;

        public static int action_addCityFragment_to_locpscCityFragment = 2131296315;

        public static int action_button_layout = 2131296323;

        public static int action_cityManagementFragment_to_containerFragment = 2131296324;

        public static int action_containerFragment_to_cityManagementFragment = 2131296326;

        public static int action_disclaimerAgreementFragment_to_privacyPolicyAgreementFragment = 2131296328;

        public static int action_disclaimerAgreementFragment_to_userGuideDialogFragment = 2131296329;

        public static int action_disclaimerAgreementFragment_to_voicebotFragment = 2131296330;

        public static int action_entryFragment_to_addCityFragment = 2131296332;

        public static int action_entryFragment_to_favouriteCitiesFragment = 2131296333;

        public static int action_entryFragment_to_locpscCityFragment = 2131296334;

        public static int action_favouriteCitiesFragment_to_addCityFragment = 2131296335;

        public static int action_favouriteCitiesFragment_to_locpscCityFragment = 2131296336;

        public static int action_localWeatherFragment_to_locationAddFragment = 2131296338;

        public static int action_localWeatherFragment_to_locationContainerFragment = 2131296339;

        public static int action_locationAddFragment_to_localWeatherFragment = 2131296340;

        public static int action_locationAddFragment_to_locationContainerFragment = 2131296341;

        public static int action_locationContainerFragment_to_localWeatherFragment = 2131296342;

        public static int action_locationContainerFragment_to_locationAddFragment = 2131296343;

        public static int action_locationManagementFragment_to_locspcWeatherFragment = 2131296344;

        public static int action_locpscCityFragment_to_addCityFragment = 2131296345;

        public static int action_locpscCityFragment_to_favouriteCitiesFragment = 2131296346;

        public static int action_locspcWeatherFragment_to_locationManagementFragment = 2131296347;

        public static int action_mainFragment_to_astroTideNotes = 2131296348;

        public static int action_mainFragment_to_gbaNavGraph = 2131296349;

        public static int action_mainFragment_to_lhraNavGraph = 2131296350;

        public static int action_mainFragment_to_radarRemarks = 2131296351;

        public static int action_mainFragment_to_rhrNavGraph = 2131296352;

        public static int action_mainFragment_to_satelliteNotes = 2131296353;

        public static int action_mainFragment_to_satelliteRemarks = 2131296354;

        public static int action_mainFragment_to_wwisFragment = 2131296355;

        public static int action_privacyPolicyAgreementFragment_to_userGuideDialogFragment = 2131296361;

        public static int action_privacyPolicyAgreementFragment_to_voicebotFragment = 2131296362;

        public static int action_userGuideDialogFragment_to_voicebotFragment = 2131296364;

        public static int action_voicebotFragment_to_DLUserGuideDialogFragment = 2131296365;

        public static int action_voicebotFragment_to_userGuideFragment = 2131296366;

        public static int addCityFragment = 2131296370;

        public static int add_btn = 2131296371;

        public static int add_button = 2131296372;

        public static int add_button_on_list = 2131296373;

        public static int add_location_btn = 2131296374;

        public static int add_to_whatsapp_button = 2131296375;

        public static int add_view = 2131296376;

        public static int added_title_layout = 2131296377;

        public static int added_title_view = 2131296378;

        public static int aero_warning_heading = 2131296382;

        public static int af_card = 2131296383;

        public static int ahko_bottom_layout = 2131296384;

        public static int ahko_container = 2131296385;

        public static int ahko_content = 2131296386;

        public static int ahko_content_container = 2131296387;

        public static int ahko_content_layout = 2131296388;

        public static int ahko_image = 2131296389;

        public static int ahko_time = 2131296390;

        public static int ahko_title_arrow = 2131296391;

        public static int alert_layout = 2131296393;

        public static int alhrCheckBox = 2131296394;

        public static int already_added_text = 2131296398;

        public static int amu_text = 2131296400;

        public static int animated_icon = 2131296404;

        public static int animationControl = 2131296405;

        public static int animationCtrlBar = 2131296406;

        public static int animation_layout = 2131296407;

        public static int animation_panel = 2131296408;

        public static int announcement = 2131296409;

        public static int ans_no = 2131296410;

        public static int ans_yes = 2131296411;

        public static int answer = 2131296412;

        public static int answerLayout = 2131296413;

        public static int answer_container = 2131296414;

        public static int answers = 2131296415;

        public static int appbar = 2131296418;

        public static int arrow = 2131296420;

        public static int arrow_img = 2131296421;

        public static int arwf_card = 2131296422;

        public static int arwf_container = 2131296423;

        public static int astroTideNotesFragment = 2131296425;

        public static int astro_Tide_Info_tide_high1_layout = 2131296426;

        public static int astro_Tide_Info_tide_high2_layout = 2131296427;

        public static int astro_Tide_Info_tide_low1_layout = 2131296428;

        public static int astro_Tide_Info_tide_low2_layout = 2131296429;

        public static int astro_layout = 2131296430;

        public static int astro_main_layout = 2131296431;

        public static int astro_tide_Info_moonphase = 2131296432;

        public static int astro_tide_Info_moonphase_layout = 2131296433;

        public static int astro_tide_Info_moonphase_word = 2131296434;

        public static int astro_tide_Info_moonrise_layout = 2131296435;

        public static int astro_tide_Info_moonset_layout = 2131296436;

        public static int astro_tide_Info_sunrise_layout = 2131296437;

        public static int astro_tide_Info_sunset_layout = 2131296438;

        public static int astro_title = 2131296439;

        public static int auth = 2131296441;

        public static int author = 2131296442;

        public static int awrf_card = 2131296450;

        public static int background = 2131296452;

        public static int backgroundImage = 2131296453;

        public static int backgroundLayout = 2131296454;

        public static int backup_ind = 2131296455;

        public static int badge_layout = 2131296456;

        public static int badge_text = 2131296457;

        public static int badge_total = 2131296458;

        public static int barrier = 2131296459;

        public static int barrier_bottom = 2131296460;

        public static int barrier_top = 2131296461;

        public static int base_layout = 2131296462;

        public static int basic_info = 2131296464;

        public static int bookmark_icon = 2131296470;

        public static int bookmarks_container = 2131296471;

        public static int border = 2131296472;

        public static int bottom = 2131296473;

        public static int bottomRelativeLayout = 2131296474;

        public static int bottom_barrier = 2131296475;

        public static int bottom_decoration_img_left = 2131296476;

        public static int bottom_decoration_img_right = 2131296477;

        public static int bottom_layout = 2131296478;

        public static int bottom_sheet = 2131296479;

        public static int bottom_sheet_fragment = 2131296480;

        public static int bottom_sheet_handler = 2131296481;

        public static int bottom_sheet_handler_img = 2131296482;

        public static int bottom_shortcuts_layout = 2131296483;

        public static int bottom_start_space = 2131296484;

        public static int bottom_txt_layout = 2131296485;

        public static int btnLayout = 2131296490;

        public static int btn_agree = 2131296491;

        public static int btn_c2c = 2131296492;

        public static int btn_c2g = 2131296493;

        public static int btn_ctrl = 2131296494;

        public static int btn_ctrl2 = 2131296495;

        public static int btn_friendly_reminder_close = 2131296496;

        public static int btn_friendly_reminder_skip = 2131296497;

        public static int btn_group = 2131296498;

        public static int btn_latest = 2131296499;

        public static int btn_latest_day = 2131296500;

        public static int btn_next = 2131296501;

        public static int btn_next_day = 2131296502;

        public static int btn_not_agree = 2131296503;

        public static int btn_note = 2131296504;

        public static int btn_prev = 2131296505;

        public static int btn_prev_day = 2131296506;

        public static int btn_select_date = 2131296507;

        public static int bubble_description = 2131296508;

        public static int bubble_title = 2131296509;

        public static int buttonConfigColor = 2131296510;

        public static int buttonConfigInterval = 2131296511;

        public static int buttonConfigLegend = 2131296512;

        public static int buttonOk = 2131296513;

        public static int button_crop = 2131296515;

        public static int button_group = 2131296516;

        public static int button_layout = 2131296517;

        public static int button_share = 2131296518;

        public static int button_take_photo = 2131296519;

        public static int buttons = 2131296520;

        public static int callBtn = 2131296522;

        public static int calm_wind_icon_desc = 2131296524;

        public static int calm_wind_icon_layout = 2131296525;

        public static int camera_add = 2131296526;

        public static int cancel = 2131296527;

        public static int cancel_btn = 2131296528;

        public static int cancel_button = 2131296529;

        public static int captcha = 2131296530;

        public static int captchaInput = 2131296531;

        public static int caption1 = 2131296532;

        public static int caption2 = 2131296533;

        public static int caption2_1 = 2131296534;

        public static int caption2_2 = 2131296535;

        public static int caption3 = 2131296536;

        public static int caption3_1 = 2131296537;

        public static int caption3_2 = 2131296538;

        public static int caption3_3 = 2131296539;

        public static int caption4_1 = 2131296540;

        public static int caption4_2 = 2131296541;

        public static int card = 2131296542;

        public static int card_container = 2131296543;

        public static int card_dayforecat_date = 2131296544;

        public static int card_forecast_content_container = 2131296545;

        public static int card_recyclerview = 2131296546;

        public static int caseNo = 2131296548;

        public static int chance_of_rain = 2131296557;

        public static int chance_of_rain_ico = 2131296558;

        public static int chance_of_rain_lbl = 2131296559;

        public static int chance_of_rain_val = 2131296560;

        public static int chatbot_container = 2131296561;

        public static int chatbot_dialog_cancel_btn = 2131296562;

        public static int chatbot_dialog_refresh_btn = 2131296563;

        public static int chatbot_dialog_voice_bot_btn = 2131296564;

        public static int chatbot_webview = 2131296565;

        public static int checkBox = 2131296566;

        public static int checkBoxDesc = 2131296567;

        public static int checkbox = 2131296568;

        public static int checkbox_hk_only = 2131296569;

        public static int checkbox_pressure = 2131296570;

        public static int circle1 = 2131296573;

        public static int circle2 = 2131296574;

        public static int circle3 = 2131296575;

        public static int circle4 = 2131296576;

        public static int circle5 = 2131296577;

        public static int circle_barrier = 2131296578;

        public static int cityManagementFragment = 2131296580;

        public static int city_layout = 2131296581;

        public static int city_name = 2131296582;

        public static int clickableAreaForInApp = 2131296584;

        public static int clickableAreaForRefresh = 2131296585;

        public static int clk_wind_icon_desc = 2131296588;

        public static int clk_wind_icon_layout = 2131296589;

        public static int close_btn = 2131296591;

        public static int close_icon = 2131296592;

        public static int code_decode_content_layout = 2131296594;

        public static int collapse_button = 2131296597;

        public static int conf_background_group = 2131296599;

        public static int conf_desc = 2131296600;

        public static int conf_legend_group = 2131296601;

        public static int conf_radar_group = 2131296602;

        public static int conf_seek = 2131296603;

        public static int confirmBtn = 2131296604;

        public static int confirmHints = 2131296605;

        public static int confirmText = 2131296606;

        public static int confirm_btn = 2131296607;

        public static int confirm_button = 2131296608;

        public static int constraintLayout = 2131296610;

        public static int container = 2131296611;

        public static int containerFragment = 2131296612;

        public static int container_wrapper = 2131296613;

        public static int content = 2131296614;

        public static int contentDummyView = 2131296615;

        public static int contentGrid = 2131296616;

        public static int contentIcon = 2131296617;

        public static int contentView = 2131296619;

        public static int content_layout = 2131296620;

        public static int content_view = 2131296621;

        public static int control_panel = 2131296624;

        public static int crop_area = 2131296629;

        public static int crop_area_horizontal = 2131296630;

        public static int crop_layout = 2131296631;

        public static int ctrMaxSpd = 2131296632;

        public static int ctrl_btn = 2131296633;

        public static int current_location = 2131296635;

        public static int current_location_desc = 2131296636;

        public static int current_weather_card = 2131296637;

        public static int current_weather_layout = 2131296638;

        public static int custom_dialog_message = 2131296641;

        public static int cwosCancel = 2131296643;

        public static int cwosSelect = 2131296644;

        public static int cwos_btn = 2131296645;

        public static int cwos_dialog_cancel_btn = 2131296646;

        public static int cwos_duplicate_indication = 2131296647;

        public static int cwos_duplicate_viewpager = 2131296648;

        public static int cwos_listview = 2131296649;

        public static int cwos_main_container = 2131296650;

        public static int cwos_webview = 2131296651;

        public static int darker_txt = 2131296653;

        public static int data_layer = 2131296655;

        public static int date = 2131296656;

        public static int dateTime = 2131296657;

        public static int date_0 = 2131296658;

        public static int date_1 = 2131296659;

        public static int date_2 = 2131296660;

        public static int date_3 = 2131296661;

        public static int date_4 = 2131296662;

        public static int date_at_lower_block = 2131296663;

        public static int date_time_location = 2131296665;

        public static int datetime = 2131296666;

        public static int datetime_dummy = 2131296667;

        public static int datetime_heading = 2131296668;

        public static int dayDate0 = 2131296669;

        public static int dayDate1 = 2131296670;

        public static int dayDate2 = 2131296671;

        public static int dayDate3 = 2131296672;

        public static int dayDate4 = 2131296673;

        public static int dayDate5 = 2131296674;

        public static int dayDate6 = 2131296675;

        public static int dayDate7 = 2131296676;

        public static int dayDate8 = 2131296677;

        public static int dayImg0 = 2131296678;

        public static int dayImg1 = 2131296679;

        public static int dayImg2 = 2131296680;

        public static int dayImg3 = 2131296681;

        public static int dayImg4 = 2131296682;

        public static int dayImg5 = 2131296683;

        public static int dayImg6 = 2131296684;

        public static int dayImg7 = 2131296685;

        public static int dayImg8 = 2131296686;

        public static int dayRh0 = 2131296687;

        public static int dayRh1 = 2131296688;

        public static int dayRh2 = 2131296689;

        public static int dayRh3 = 2131296690;

        public static int dayRh4 = 2131296691;

        public static int dayRh5 = 2131296692;

        public static int dayRh6 = 2131296693;

        public static int dayRh7 = 2131296694;

        public static int dayRh8 = 2131296695;

        public static int dayTemp0 = 2131296696;

        public static int dayTemp1 = 2131296697;

        public static int dayTemp2 = 2131296698;

        public static int dayTemp3 = 2131296699;

        public static int dayTemp4 = 2131296700;

        public static int dayTemp5 = 2131296701;

        public static int dayTemp6 = 2131296702;

        public static int dayTemp7 = 2131296703;

        public static int dayTemp8 = 2131296704;

        public static int dayWeekday0 = 2131296705;

        public static int dayWeekday1 = 2131296706;

        public static int dayWeekday2 = 2131296707;

        public static int dayWeekday3 = 2131296708;

        public static int dayWeekday4 = 2131296709;

        public static int sunrise_txt = 0x7f0906bd;

        public static int sunrise_val = 0x7f0906be;

        public static int sunset_barrier = 0x7f0906bf;

        public static int sunset_icon = 0x7f0906c0;

        public static int sunset_image = 0x7f0906c1;

        public static int sunset_time = 0x7f0906c2;

        public static int sunset_txt = 0x7f0906c3;

        public static int sunset_val = 0x7f0906c4;

        public static int swell_height_layout = 0x7f0906c6;

        public static int swell_height_txt = 0x7f0906c7;

        public static int switch_button = 0x7f0906c9;

        public static int switch_button1 = 0x7f0906ca;

        public static int switch_panel = 0x7f0906cb;

        public static int switch_photo = 0x7f0906cc;

        public static int tabLayout = 0x7f0906cd;

        public static int tab_layout = 0x7f0906cf;

        public static int tab_text = 0x7f0906d0;

        public static int table_layout = 0x7f0906d1;

        public static int tabs = 0x7f0906d2;

        public static int taf_code = 0x7f0906d3;

        public static int taf_code_title = 0x7f0906d4;

        public static int taf_decode_linear_layout = 0x7f0906d5;

        public static int taf_decode_title = 0x7f0906d6;

        public static int taf_decode_valid_date = 0x7f0906d7;

        public static int tcTrack_message_img = 0x7f0906e7;

        public static int tcTrack_message_layout = 0x7f0906e8;

        public static int tcTrack_message_txt = 0x7f0906e9;

        public static int tc_desc_layout = 0x7f0906ea;

        public static int tc_forecast_header = 0x7f0906eb;

        public static int tc_forecast_layout = 0x7f0906ec;

        public static int tc_info_layout = 0x7f0906ed;

        public static int tc_layout = 0x7f0906ee;

        public static int tc_map = 0x7f0906ef;

        public static int tc_name = 0x7f0906f0;

        public static int tc_spm_notes_layout = 0x7f0906f1;

        public static int tc_strike_prob_image = 0x7f0906f2;

        public static int tc_strike_prob_image_notes = 0x7f0906f3;

        public static int tc_tabs_layout = 0x7f0906f4;

        public static int tc_tabs_scrollview = 0x7f0906f5;

        public static int tc_track_desc_txt = 0x7f0906f6;

        public static int tc_track_name = 0x7f0906f7;

        public static int tc_track_static_map_pager = 0x7f0906f8;

        public static int tc_upper_layout = 0x7f0906f9;

        public static int tcpart2_container = 0x7f0906fa;

        public static int tcpart2_content = 0x7f0906fb;

        public static int tcpart2_title = 0x7f0906fc;

        public static int tcpart2_title_layout = 0x7f0906fd;

        public static int tctrack_tc_notes = 0x7f0906fe;

        public static int tctrack_tc_notes_layout = 0x7f0906ff;

        public static int td_btn = 0x7f090700;

        public static int td_camera_switch = 0x7f090701;

        public static int temp = 0x7f090702;

        public static int temp_barrier = 0x7f090703;

        public static int temp_dummy = 0x7f090704;

        public static int temp_layout = 0x7f090705;

        public static int temp_range = 0x7f090706;

        public static int temp_txt = 0x7f090707;

        public static int temperature = 0x7f090708;

        public static int temperatureRange = 0x7f090709;

        public static int temperature_layout = 0x7f09070a;

        public static int temperature_range = 0x7f09070b;

        public static int text = 0x7f09070c;

        public static int text1 = 0x7f09070d;

        public static int text2 = 0x7f09070e;

        public static int text3 = 0x7f09070f;

        public static int textView = 0x7f090715;

        public static int text_button = 0x7f090717;

        public static int text_content = 0x7f090718;

        public static int text_title = 0x7f09071c;

        public static int textview = 0x7f090723;

        public static int thank_you_txt = 0x7f090724;

        public static int the_7_days_weather_layout = 0x7f090725;

        public static int the_vertical_current_weather_layout = 0x7f090726;

        public static int thermal_condition_heading = 0x7f090727;

        public static int thermal_desc = 0x7f090728;

        public static int thermal_index_0_above = 0x7f090729;

        public static int thermal_index_0_above_heading = 0x7f09072a;

        public static int thermal_index_0_below = 0x7f09072b;

        public static int thermal_index_0_below_heading = 0x7f09072c;

        public static int thermal_index_heading = 0x7f09072d;

        public static int thermal_table = 0x7f09072e;

        public static int this_date = 0x7f09072f;

        public static int three_days_forecast = 0x7f090730;

        public static int thunderstormCheckBox = 0x7f090731;

        public static int tide_high1_card_day = 0x7f090732;

        public static int tide_high1_card_details_layout = 0x7f090733;

        public static int tide_high1_card_image = 0x7f090734;

        public static int tide_high1_card_label = 0x7f090735;

        public static int tide_high1_card_time = 0x7f090736;

        public static int tide_high2_card_day = 0x7f090737;

        public static int tide_high2_card_details_layout = 0x7f090738;

        public static int tide_high2_card_image = 0x7f090739;

        public static int tide_high2_card_label = 0x7f09073a;

        public static int tide_high2_card_time = 0x7f09073b;

        public static int tide_low1_card_day = 0x7f09073c;

        public static int tide_low1_card_details_layout = 0x7f09073d;

        public static int tide_low1_card_image = 0x7f09073e;

        public static int tide_low1_card_label = 0x7f09073f;

        public static int tide_low1_card_time = 0x7f090740;

        public static int tide_low2_card_day = 0x7f090741;

        public static int tide_low2_card_details_layout = 0x7f090742;

        public static int tide_low2_card_image = 0x7f090743;

        public static int tide_low2_card_label = 0x7f090744;

        public static int tide_low2_card_time = 0x7f090745;

        public static int tide_main_layout = 0x7f090746;

        public static int time = 0x7f090747;

        public static int time1 = 0x7f090748;

        public static int time2 = 0x7f090749;

        public static int time3 = 0x7f09074a;

        public static int time4 = 0x7f09074b;

        public static int time5 = 0x7f09074c;

        public static int timeIntervalPicker = 0x7f09074d;

        public static int timeIntervalPicker_title = 0x7f09074e;

        public static int time_option = 0x7f09074f;

        public static int time_option_six_hour = 0x7f090750;

        public static int time_option_twelve_hour = 0x7f090751;

        public static int time_option_twenty_four_hour = 0x7f090752;

        public static int timeline = 0x7f090753;

        public static int timeline_2_layout = 0x7f090754;

        public static int timestamp = 0x7f090755;

        public static int title = 0x7f090756;

        public static int titleView = 0x7f090758;

        public static int title_arrow = 0x7f090759;

        public static int title_indicator = 0x7f09075a;

        public static int title_layout = 0x7f09075b;

        public static int title_txt = 0x7f09075d;

        public static int title_view = 0x7f09075e;

        public static int to_crop_image = 0x7f09075f;

        public static int toggle_button = 0x7f090761;

        public static int toolbar = 0x7f090762;

        public static int top_barrier = 0x7f090765;

        public static int top_decoration_img_left = 0x7f090767;

        public static int top_decoration_img_right = 0x7f090768;

        public static int top_end_layout = 0x7f090769;

        public static int top_end_space = 0x7f09076a;

        public static int top_layout = 0x7f09076b;

        public static int top_space_layout = 0x7f09076c;

        public static int top_start_layout = 0x7f09076d;

        public static int toward_str = 0x7f09076f;

        public static int traffic_info_switch = 0x7f090770;

        public static int traffic_info_txt = 0x7f090771;

        public static int traffic_map_ctrl_layout = 0x7f090772;

        public static int traffic_map_next_btn = 0x7f090773;

        public static int traffic_map_prev_btn = 0x7f090774;

        public static int traffic_snapshot_txt = 0x7f090775;

        public static int traffic_speed_average_txt = 0x7f090776;

        public static int traffic_speed_bad_txt = 0x7f090777;

        public static int traffic_speed_good_txt = 0x7f090778;

        public static int traffic_speed_legend_layout = 0x7f090779;

        public static int traffic_speed_title = 0x7f09077a;

        public static int traffic_time = 0x7f09077b;

        public static int traffic_time_layout = 0x7f09077c;

        public static int transit_icon = 0x7f09077d;

        public static int transparency_barrier = 0x7f090788;

        public static int transparency_seekbar = 0x7f090789;

        public static int transparency_txt = 0x7f09078a;

        public static int tray_image = 0x7f09078b;

        public static int tsunami_info_container = 0x7f09078d;

        public static int twoWxIconCase = 0x7f09078e;

        public static int txt = 0x7f09078f;

        public static int txtViewChanceOfRain = 0x7f090790;

        public static int txtViewConfigColorDesc = 0x7f090791;

        public static int txtViewConfigIntervalDesc = 0x7f090792;

        public static int txtViewDate = 0x7f090793;

        public static int txtViewEventDate1 = 0x7f090794;

        public static int txtViewEventDate2 = 0x7f090795;

        public static int txtViewEventDate3 = 0x7f090796;

        public static int txtViewEventDate4 = 0x7f090797;

        public static int txtViewEventHeight1 = 0x7f090798;

        public static int txtViewEventHeight2 = 0x7f090799;

        public static int txtViewEventHeight3 = 0x7f09079a;

        public static int txtViewEventHeight4 = 0x7f09079b;

        public static int txtViewEventTime1 = 0x7f09079c;

        public static int txtViewEventTime2 = 0x7f09079d;

        public static int txtViewEventTime3 = 0x7f09079e;

        public static int txtViewEventTime4 = 0x7f09079f;

        public static int txtViewLastUpdateDate = 0x7f0907a0;

        public static int txtViewLocation = 0x7f0907a1;

        public static int txtViewLocationCaseOne = 0x7f0907a2;

        public static int txtViewLocationCaseTwo = 0x7f0907a3;

        public static int txtViewMaxTemp = 0x7f0907a4;

        public static int txtViewMaxTempUnit = 0x7f0907a5;

        public static int txtViewMinTemp = 0x7f0907a6;

        public static int txtViewMinTempUnit = 0x7f0907a7;

        public static int txtViewMoonrise = 0x7f0907a8;

        public static int txtViewMoonriseTime = 0x7f0907a9;

        public static int txtViewMoonset = 0x7f0907aa;

        public static int txtViewMoonsetTime = 0x7f0907ab;

        public static int txtViewRH = 0x7f0907ac;

        public static int txtViewSunrise = 0x7f0907ad;

        public static int txtViewSunriseTime = 0x7f0907ae;

        public static int txtViewSunset = 0x7f0907af;

        public static int txtViewSunsetTime = 0x7f0907b0;

        public static int txtViewTemp = 0x7f0907b1;

        public static int txtViewTempUnit = 0x7f0907b2;

        public static int txtViewTime = 0x7f0907b3;

        public static int txtViewUV = 0x7f0907b4;

        public static int txtViewUVDesc = 0x7f0907b5;

        public static int txtViewWidgetLegend = 0x7f0907b6;

        public static int txtViewWind = 0x7f0907b7;

        public static int txt_content = 0x7f0907b8;

        public static int txt_date = 0x7f0907b9;

        public static int txt_filtercrit_title = 0x7f0907ba;

        public static int txt_item = 0x7f0907bb;

        public static int txt_lightning_1 = 0x7f0907bc;

        public static int txt_lightning_2 = 0x7f0907bd;

        public static int txt_lightning_3 = 0x7f0907be;

        public static int txt_lightning_4 = 0x7f0907bf;

        public static int txt_lightning_icon = 0x7f0907c0;

        public static int txt_lightning_note = 0x7f0907c1;

        public static int txt_nea_title = 0x7f0907c2;

        public static int txt_note_1 = 0x7f0907c3;

        public static int txt_rainfall_2 = 0x7f0907c4;

        public static int txt_rainfall_3 = 0x7f0907c5;

        public static int txt_rainfall_4 = 0x7f0907c6;

        public static int txt_rainfall_title = 0x7f0907c7;

        public static int txt_title = 0x7f0907c8;

        public static int txt_traffic_speed_average = 0x7f0907c9;

        public static int txt_traffic_speed_bad = 0x7f0907ca;

        public static int txt_traffic_speed_good = 0x7f0907cb;

        public static int txt_traffic_speed_title = 0x7f0907cc;

        public static int txt_umbrella_man_1 = 0x7f0907cd;

        public static int txt_umbrella_man_2 = 0x7f0907ce;

        public static int txt_umbrella_man_3 = 0x7f0907cf;

        public static int txt_umbrella_man_4 = 0x7f0907d0;

        public static int txt_update_time = 0x7f0907d1;

        public static int uid = 0x7f0907d2;

        public static int uidInput = 0x7f0907d3;

        public static int umbrella_man1 = 0x7f0907d4;

        public static int umbrella_man2 = 0x7f0907d5;

        public static int umbrella_man3 = 0x7f0907d6;

        public static int umbrella_man4 = 0x7f0907d7;

        public static int unit = 0x7f0907da;

        public static int unit_str = 0x7f0907db;

        public static int update_at = 0x7f0907de;

        public static int update_date = 0x7f0907df;

        public static int update_date1 = 0x7f0907e0;

        public static int update_date2 = 0x7f0907e1;

        public static int update_date_layout = 0x7f0907e2;

        public static int update_date_time = 0x7f0907e3;

        public static int update_datetime = 0x7f0907e4;

        public static int update_info_layout = 0x7f0907e5;

        public static int update_minute = 0x7f0907e6;

        public static int update_time = 0x7f0907e7;

        public static int update_time_layout = 0x7f0907e8;

        public static int updated_at = 0x7f0907e9;

        public static int updated_date = 0x7f0907ea;

        public static int updated_date2 = 0x7f0907eb;

        public static int updating = 0x7f0907ec;

        public static int updating_layout = 0x7f0907ed;

        public static int upper_block = 0x7f0907ee;

        public static int upper_center_layout = 0x7f0907ef;

        public static int upper_dummy_text = 0x7f0907f0;

        public static int upper_end_layout = 0x7f0907f1;

        public static int upper_outter_layout = 0x7f0907f2;

        public static int upper_start_layout = 0x7f0907f3;

        public static int upper_temperature = 0x7f0907f4;

        public static int upper_temperature_0 = 0x7f0907f5;

        public static int upper_temperature_1 = 0x7f0907f6;

        public static int upper_temperature_2 = 0x7f0907f7;

        public static int upper_temperature_3 = 0x7f0907f8;

        public static int upper_temperature_4 = 0x7f0907f9;

        public static int userGuideFragment = 0x7f0907fb;

        public static int username = 0x7f0907fc;

        public static int uv = 0x7f0907fd;

        public static int uv_arrow = 0x7f0907fe;

        public static int uv_img = 0x7f0907ff;

        public static int uv_table = 0x7f090800;

        public static int uv_title = 0x7f090801;

        public static int uv_value = 0x7f090802;

        public static int vhot_details_content = 0x7f090805;

        public static int vhot_details_layout = 0x7f090806;

        public static int view = 0x7f090807;

        public static int viewPager = 0x7f090808;

        public static int view_pager = 0x7f09080a;

        public static int view_pager_indicator = 0x7f09080b;

        public static int viewpager = 0x7f090812;

        public static int visi_floating_note_layout = 0x7f090813;

        public static int visibility = 0x7f090814;

        public static int visibility_label_layout = 0x7f090815;

        public static int voice_setting_btn = 0x7f090818;

        public static int voice_settings_icon = 0x7f090819;

        public static int voice_settings_txt = 0x7f09081a;

        public static int voice_speed_fast_txt = 0x7f09081b;

        public static int voice_speed_slow_txt = 0x7f09081c;

        public static int voice_speed_txt = 0x7f09081d;

        public static int voicebotFragment = 0x7f09081e;

        public static int voicebot_nav_graph = 0x7f09081f;

        public static int warnText = 0x7f090820;

        public static int warningIconView = 0x7f090821;

        public static int warning_1 = 0x7f090822;

        public static int warning_2 = 0x7f090823;

        public static int warning_3 = 0x7f090824;

        public static int warning_4 = 0x7f090825;

        public static int warning_5 = 0x7f090826;

        public static int warning_6 = 0x7f090827;

        public static int warning_container = 0x7f090828;

        public static int warning_count_txt = 0x7f090829;

        public static int warning_desc = 0x7f09082a;

        public static int warning_details_content = 0x7f09082b;

        public static int warning_details_icon = 0x7f09082c;

        public static int warning_expand_icon = 0x7f09082d;

        public static int warning_expand_icon_layout = 0x7f09082e;

        public static int warning_icon = 0x7f09082f;

        public static int warning_icon_layout = 0x7f090830;

        public static int warning_layout = 0x7f090831;

        public static int warning_notice_icon = 0x7f090832;

        public static int warning_recyclerView = 0x7f090833;

        public static int warning_recyclerview = 0x7f090834;

        public static int warning_title_layout = 0x7f090835;

        public static int warninginforce_cold = 0x7f090836;

        public static int warninginforce_cold_bg = 0x7f090837;

        public static int warninginforce_explanation1_bg = 0x7f090838;

        public static int warninginforce_explanation1_img = 0x7f090839;

        public static int warninginforce_explanation1_text = 0x7f09083a;

        public static int warninginforce_explanation2_bg = 0x7f09083b;

        public static int warninginforce_explanation2_img = 0x7f09083c;

        public static int warninginforce_explanation2_text = 0x7f09083d;

        public static int warninginforce_explanation3_bg = 0x7f09083e;

        public static int warninginforce_explanation3_img = 0x7f09083f;

        public static int warninginforce_explanation3_text = 0x7f090840;

        public static int warninginforce_firer = 0x7f090841;

        public static int warninginforce_firer_bg = 0x7f090842;

        public static int warninginforce_firey = 0x7f090843;

        public static int warninginforce_firey_bg = 0x7f090844;

        public static int warninginforce_frost = 0x7f090845;

        public static int warninginforce_frost_bg = 0x7f090846;

        public static int warninginforce_landslip = 0x7f090847;

        public static int warninginforce_landslip_bg = 0x7f090848;

        public static int warninginforce_ntfl = 0x7f090849;

        public static int warninginforce_ntfl_bg = 0x7f09084a;

        public static int warninginforce_raina = 0x7f09084b;

        public static int warninginforce_raina_bg = 0x7f09084c;

        public static int warninginforce_rainb = 0x7f09084d;

        public static int warninginforce_rainb_bg = 0x7f09084e;

        public static int warninginforce_rainr = 0x7f09084f;

        public static int warninginforce_rainr_bg = 0x7f090850;

        public static int warninginforce_sms = 0x7f090851;

        public static int warninginforce_sms_bg = 0x7f090852;

        public static int warninginforce_tc1 = 0x7f090853;

        public static int warninginforce_tc10 = 0x7f090854;

        public static int warninginforce_tc10_bg = 0x7f090855;

        public static int warninginforce_tc1_bg = 0x7f090856;

        public static int warninginforce_tc3 = 0x7f090857;

        public static int warninginforce_tc3_bg = 0x7f090858;

        public static int warninginforce_tc8ne = 0x7f090859;

        public static int warninginforce_tc8ne_bg = 0x7f09085a;

        public static int warninginforce_tc8nw = 0x7f09085b;

        public static int warninginforce_tc8nw_bg = 0x7f09085c;

        public static int warninginforce_tc8se = 0x7f09085d;

        public static int warninginforce_tc8se_bg = 0x7f09085e;

        public static int warninginforce_tc8sw = 0x7f09085f;

        public static int warninginforce_tc8sw_bg = 0x7f090860;

        public static int warninginforce_tc9 = 0x7f090861;

        public static int warninginforce_tc9_bg = 0x7f090862;

        public static int warninginforce_ts = 0x7f090863;

        public static int warninginforce_ts_bg = 0x7f090864;

        public static int warninginforce_tsunami = 0x7f090865;

        public static int warninginforce_tsunami_bg = 0x7f090866;

        public static int warninginforce_vhot = 0x7f090867;

        public static int warninginforce_vhot_bg = 0x7f090868;

        public static int warningsummary_header = 0x7f090869;

        public static int warningsummary_list_view = 0x7f09086a;

        public static int warningsummary_warningIcon = 0x7f09086b;

        public static int warningsummary_warningName = 0x7f09086c;

        public static int wave_dialog = 0x7f09086d;

        public static int wave_height_layout = 0x7f09086e;

        public static int wave_height_txt = 0x7f09086f;

        public static int wearther_photo = 0x7f090870;

        public static int weatherDesc = 0x7f090871;

        public static int weatherDesc2 = 0x7f090872;

        public static int weatherImg = 0x7f090873;

        public static int weatherImg2 = 0x7f090874;

        public static int weather_cartoon = 0x7f090875;

        public static int weather_description = 0x7f090876;

        public static int weather_forecast_content = 0x7f090877;

        public static int weather_icon = 0x7f090878;

        public static int weather_icon1 = 0x7f090879;

        public static int weather_icon1_desc = 0x7f09087a;

        public static int weather_icon2 = 0x7f09087b;

        public static int weather_icon2_desc = 0x7f09087c;

        public static int weather_icon_0 = 0x7f09087d;

        public static int weather_icon_1 = 0x7f09087e;

        public static int weather_icon_2 = 0x7f09087f;

        public static int weather_icon_3 = 0x7f090880;

        public static int weather_icon_4 = 0x7f090881;

        public static int weather_icon_desc = 0x7f090882;

        public static int weather_icons_layout = 0x7f090883;

        public static int weather_photo = 0x7f090884;

        public static int weather_photo_details = 0x7f090885;

        public static int weather_photo_layout = 0x7f090886;

        public static int weather_photo_wrap_layout = 0x7f090887;

        public static int weather_report_shortcut = 0x7f090888;

        public static int webView = 0x7f090889;

        public static int web_view = 0x7f09088a;

        public static int webview = 0x7f09088b;

        public static int webview_container = 0x7f09088c;

        public static int weekday = 0x7f09088d;

        public static int weekday_0 = 0x7f09088e;

        public static int weekday_1 = 0x7f09088f;

        public static int weekday_2 = 0x7f090890;

        public static int weekday_3 = 0x7f090891;

        public static int weekday_4 = 0x7f090892;

        public static int wfntsaCheckBox = 0x7f090894;

        public static int whatsNewContent = 0x7f090895;

        public static int whatsNewTitle = 0x7f090896;

        public static int white_dot = 0x7f090897;

        public static int widget_listview = 0x7f090899;

        public static int widget_progressbar = 0x7f09089a;

        public static int wind = 0x7f09089b;

        public static int wind_dial_image = 0x7f09089c;

        public static int wind_dial_layout = 0x7f09089d;

        public static int wind_dial_speed_txt = 0x7f09089e;

        public static int wind_direction = 0x7f09089f;

        public static int wind_direction_img = 0x7f0908a0;

        public static int wind_direction_layout = 0x7f0908a1;

        public static int wind_direction_txt = 0x7f0908a2;

        public static int wind_dummy = 0x7f0908a3;

        public static int wind_gusts_layout = 0x7f0908a4;

        public static int wind_gusts_txt = 0x7f0908a5;

        public static int wind_icon = 0x7f0908a6;

        public static int wind_icon_desc = 0x7f0908a7;

        public static int wind_icon_layout = 0x7f0908a8;

        public static int wind_icon_unit = 0x7f0908a9;

        public static int wind_info = 0x7f0908aa;

        public static int wind_layout = 0x7f0908ab;

        public static int wind_speed = 0x7f0908ac;

        public static int wind_speed_heading_1 = 0x7f0908ad;

        public static int wind_speed_heading_2 = 0x7f0908ae;

        public static int wind_speed_heading_3 = 0x7f0908af;

        public static int wind_speed_heading_4 = 0x7f0908b0;

        public static int wind_speed_heading_5 = 0x7f0908b1;

        public static int wind_speed_icon = 0x7f0908b2;

        public static int wind_speed_icon_layout = 0x7f0908b3;

        public static int wind_speed_img = 0x7f0908b4;

        public static int wind_speed_layout = 0x7f0908b5;

        public static int wind_speed_table_layout = 0x7f0908b6;

        public static int wind_speed_txt = 0x7f0908b7;

        public static int wind_speed_unit = 0x7f0908b8;

        public static int wind_txt = 0x7f0908b9;

        public static int wind_unit = 0x7f0908ba;

        public static int wind_value = 0x7f0908bb;

        public static int window = 0x7f0908bc;

        public static int wrapper = 0x7f0908c3;

        public static int wwisFragment = 0x7f0908c4;

        public static int wwis_container_nav_graph = 0x7f0908c5;

        public static int wwis_nav_graph = 0x7f0908c6;

        public static int wwis_shortcut_btn = 0x7f0908c7;

        public static int wxIcon = 0x7f0908c8;

        public static int wxIcon1 = 0x7f0908c9;

        public static int wxIcon2 = 0x7f0908ca;

        public static int wxText = 0x7f0908cb;

        public static int wx_desc = 0x7f0908cc;

        public static int wx_detail_card = 0x7f0908cd;

        public static int wx_icon = 0x7f0908ce;

        public static int wx_icons_container = 0x7f0908cf;

        public static int wx_info_card = 0x7f0908d0;

        public static int wx_info_container = 0x7f0908d1;

        public static int wx_info_layout = 0x7f0908d2;

        public static int wxinfo_layout = 0x7f0908d3;

        public static int wxnote_recyclerview = 0x7f0908d4;

        public static int year_picker = 0x7f0908d7;

        public static int yes_btn = 0x7f0908d8;

        public static int youtube_listview = 0x7f0908d9;

        public static int zoom_in_btn = 0x7f0908da;

        public static int zoom_out_btn = 0x7f0908db;

        public static int zoomable_view = 0x7f0908dc;
    }

    public static final class string {
        private string() {
        }

        public static int aviation_time_title_tc = 0x7f13031d;

        public static int aviation_title_en = 0x7f13031e;

        public static int aviation_title_sc = 0x7f13031f;

        public static int aviation_title_tc = 0x7f130320;

        public static int aviation_towards_east_en = 0x7f130321;

        public static int aviation_towards_east_sc = 0x7f130322;

        public static int aviation_towards_east_tc = 0x7f130323;

        public static int aviation_towards_north_en = 0x7f130324;

        public static int aviation_towards_north_northwest_en = 0x7f130325;

        public static int aviation_towards_north_northwest_sc = 0x7f130326;

        public static int aviation_towards_north_northwest_tc = 0x7f130327;

        public static int aviation_towards_north_sc = 0x7f130328;

        public static int aviation_towards_north_tc = 0x7f130329;

        public static int aviation_towards_northeast_en = 0x7f13032a;

        public static int aviation_towards_northeast_sc = 0x7f13032b;

        public static int aviation_towards_northeast_tc = 0x7f13032c;

        public static int aviation_towards_northwest_en = 0x7f13032d;

        public static int aviation_towards_northwest_sc = 0x7f13032e;

        public static int aviation_towards_northwest_tc = 0x7f13032f;

        public static int aviation_towards_south_en = 0x7f130330;

        public static int aviation_towards_south_sc = 0x7f130331;

        public static int aviation_towards_south_tc = 0x7f130332;

        public static int aviation_towards_southeast_en = 0x7f130333;

        public static int aviation_towards_southeast_sc = 0x7f130334;

        public static int aviation_towards_southeast_tc = 0x7f130335;

        public static int aviation_towards_southwest_en = 0x7f130336;

        public static int aviation_towards_southwest_sc = 0x7f130337;

        public static int aviation_towards_southwest_tc = 0x7f130338;

        public static int aviation_towards_west_en = 0x7f130339;

        public static int aviation_towards_west_sc = 0x7f13033a;

        public static int aviation_towards_west_tc = 0x7f13033b;

        public static int aviation_update = 0x7f13033c;

        public static int aviation_update_at_en = 0x7f13033d;

        public static int aviation_update_at_sc = 0x7f13033e;

        public static int aviation_update_at_tc = 0x7f13033f;

        public static int aviation_update_en = 0x7f130340;

        public static int aviation_update_sc = 0x7f130341;

        public static int aviation_update_tc = 0x7f130342;

        public static int aviation_variation_mean_wind_dir_spd_en = 0x7f130343;

        public static int aviation_variation_mean_wind_dir_spd_sc = 0x7f130344;

        public static int aviation_variation_mean_wind_dir_spd_tc = 0x7f130345;

        public static int aviation_variation_wind_dir_en = 0x7f130346;

        public static int aviation_variation_wind_dir_sc = 0x7f130347;

        public static int aviation_variation_wind_dir_tc = 0x7f130348;

        public static int aviation_variation_wind_spd_en = 0x7f130349;

        public static int aviation_variation_wind_spd_sc = 0x7f13034a;

        public static int aviation_variation_wind_spd_tc = 0x7f13034b;

        public static int aviation_variation_wind_time_series_en = 0x7f13034c;

        public static int aviation_variation_wind_time_series_sc = 0x7f13034d;

        public static int aviation_variation_wind_time_series_tc = 0x7f13034e;

        public static int aviation_visibility_en = 0x7f13034f;

        public static int aviation_visibility_sc = 0x7f130350;

        public static int aviation_visibility_tc = 0x7f130351;

        public static int aviation_visibility_unit_km_en = 0x7f130352;

        public static int aviation_visibility_unit_km_sc = 0x7f130353;

        public static int aviation_visibility_unit_km_tc = 0x7f130354;

        public static int aviation_visibility_unit_meter_en = 0x7f130355;

        public static int aviation_visibility_unit_meter_sc = 0x7f130356;

        public static int aviation_visibility_unit_meter_tc = 0x7f130357;

        public static int aviation_walgan_en = 0x7f130358;

        public static int aviation_walgan_sc = 0x7f130359;

        public static int aviation_walgan_tc = 0x7f13035a;

        public static int aviation_weather_index_en = 0x7f13035b;

        public static int aviation_weather_index_link2_en = 0x7f13035c;

        public static int aviation_weather_index_link2_sc = 0x7f13035d;

        public static int aviation_weather_index_link2_tc = 0x7f13035e;

        public static int aviation_weather_index_link_en = 0x7f13035f;

        public static int aviation_weather_index_link_sc = 0x7f130360;

        public static int aviation_weather_index_link_tc = 0x7f130361;

        public static int aviation_weather_index_sc = 0x7f130362;

        public static int aviation_weather_index_tc = 0x7f130363;

        public static int aviation_wind_direction_img_link = 0x7f130364;

        public static int aviation_wind_icon_desc_en = 0x7f130365;

        public static int aviation_wind_icon_desc_sc = 0x7f130366;

        public static int aviation_wind_icon_desc_tc = 0x7f130367;

        public static int aviation_wind_mean_wind_img_link = 0x7f130368;

        public static int aviation_wind_speed_img_link = 0x7f130369;

        public static int aws0000 = 0x7f13036a;

        public static int aws0001 = 0x7f13036b;

        public static int aws0002 = 0x7f13036c;

        public static int aws0003 = 0x7f13036d;

        public static int aws0004 = 0x7f13036e;

        public static int aws0005 = 0x7f13036f;

        public static int aws0006 = 0x7f130370;

        public static int aws0007 = 0x7f130371;

        public static int aws0008 = 0x7f130372;

        public static int aws0009 = 0x7f130373;

        public static int aws0010 = 0x7f130374;

        public static int aws0011 = 0x7f130375;

        public static int aws0012 = 0x7f130376;

        public static int aws0013 = 0x7f130377;

        public static int aws0014 = 0x7f130378;

        public static int aws0015 = 0x7f130379;

        public static int aws0016 = 0x7f13037a;

        public static int aws0017 = 0x7f13037b;

        public static int aws0100 = 0x7f13037c;

        public static int aws0101 = 0x7f13037d;

        public static int aws0102 = 0x7f13037e;

        public static int aws0103 = 0x7f13037f;

        public static int aws0104 = 0x7f130380;

        public static int aws0105 = 0x7f130381;

        public static int aws0106 = 0x7f130382;

        public static int aws0107 = 0x7f130383;

        public static int aws0108 = 0x7f130384;

        public static int aws0109 = 0x7f130385;

        public static int aws0110 = 0x7f130386;

        public static int aws0111 = 0x7f130387;

        public static int aws0112 = 0x7f130388;

        public static int aws0113 = 0x7f130389;

        public static int aws0114 = 0x7f13038a;

        public static int aws0115 = 0x7f13038b;

        public static int aws0116 = 0x7f13038c;

        public static int aws0117 = 0x7f13038d;

        public static int aws0200 = 0x7f13038e;

        public static int aws0201 = 0x7f13038f;

        public static int aws0202 = 0x7f130390;

        public static int aws0203 = 0x7f130391;

        public static int aws0204 = 0x7f130392;

        public static int aws0205 = 0x7f130393;

        public static int aws0206 = 0x7f130394;

        public static int aws0207 = 0x7f130395;

        public static int aws0208 = 0x7f130396;

        public static int aws0209 = 0x7f130397;

        public static int aws0210 = 0x7f130398;

        public static int aws0211 = 0x7f130399;

        public static int aws0212 = 0x7f13039a;

        public static int aws0213 = 0x7f13039b;

        public static int aws0214 = 0x7f13039c;

        public static int aws0215 = 0x7f13039d;

        public static int aws0216 = 0x7f13039e;

        public static int aws0217 = 0x7f13039f;

        public static int aws0300 = 0x7f1303a0;

        public static int aws0301 = 0x7f1303a1;

        public static int aws0302 = 0x7f1303a2;

        public static int aws0303 = 0x7f1303a3;

        public static int aws0304 = 0x7f1303a4;

        public static int aws0305 = 0x7f1303a5;

        public static int aws0306 = 0x7f1303a6;

        public static int aws0307 = 0x7f1303a7;

        public static int aws0308 = 0x7f1303a8;

        public static int aws0309 = 0x7f1303a9;

        public static int aws0310 = 0x7f1303aa;

        public static int aws0311 = 0x7f1303ab;

        public static int aws0312 = 0x7f1303ac;

        public static int aws0313 = 0x7f1303ad;

        public static int aws0314 = 0x7f1303ae;

        public static int aws0315 = 0x7f1303af;

        public static int aws0316 = 0x7f1303b0;

        public static int aws0317 = 0x7f1303b1;

        public static int aws0400 = 0x7f1303b2;

        public static int aws0401 = 0x7f1303b3;

        public static int aws0402 = 0x7f1303b4;

        public static int aws0403 = 0x7f1303b5;

        public static int aws0404 = 0x7f1303b6;

        public static int aws0405 = 0x7f1303b7;

        public static int aws0406 = 0x7f1303b8;

        public static int aws0407 = 0x7f1303b9;

        public static int aws0408 = 0x7f1303ba;

        public static int aws0409 = 0x7f1303bb;

        public static int aws0410 = 0x7f1303bc;

        public static int aws0411 = 0x7f1303bd;

        public static int aws0412 = 0x7f1303be;

        public static int aws0413 = 0x7f1303bf;

        public static int aws0414 = 0x7f1303c0;

        public static int aws0415 = 0x7f1303c1;

        public static int aws0416 = 0x7f1303c2;

        public static int aws0417 = 0x7f1303c3;

        public static int aws0500 = 0x7f1303c4;

        public static int aws0501 = 0x7f1303c5;

        public static int aws0502 = 0x7f1303c6;

        public static int aws0503 = 0x7f1303c7;

        public static int aws0504 = 0x7f1303c8;

        public static int aws0505 = 0x7f1303c9;

        public static int aws0506 = 0x7f1303ca;

        public static int aws0507 = 0x7f1303cb;

        public static int aws0508 = 0x7f1303cc;

        public static int aws0509 = 0x7f1303cd;

        public static int aws0510 = 0x7f1303ce;

        public static int aws0511 = 0x7f1303cf;

        public static int aws0512 = 0x7f1303d0;

        public static int aws0513 = 0x7f1303d1;

        public static int aws0514 = 0x7f1303d2;

        public static int aws0515 = 0x7f1303d3;

        public static int aws0516 = 0x7f1303d4;

        public static int aws0517 = 0x7f1303d5;

        public static int aws0600 = 0x7f1303d6;

        public static int aws0601 = 0x7f1303d7;

        public static int aws0602 = 0x7f1303d8;

        public static int aws0603 = 0x7f1303d9;

        public static int aws0604 = 0x7f1303da;

        public static int aws0605 = 0x7f1303db;

        public static int aws0606 = 0x7f1303dc;

        public static int aws0607 = 0x7f1303dd;

        public static int aws0608 = 0x7f1303de;

        public static int aws0609 = 0x7f1303df;

        public static int aws0610 = 0x7f1303e0;

        public static int aws0611 = 0x7f1303e1;

        public static int aws0612 = 0x7f1303e2;

        public static int aws0613 = 0x7f1303e3;

        public static int aws0614 = 0x7f1303e4;

        public static int aws0615 = 0x7f1303e5;

        public static int aws0616 = 0x7f1303e6;

        public static int aws0617 = 0x7f1303e7;

        public static int aws0700 = 0x7f1303e8;

        public static int aws0701 = 0x7f1303e9;

        public static int aws0702 = 0x7f1303ea;

        public static int aws0703 = 0x7f1303eb;

        public static int aws0704 = 0x7f1303ec;

        public static int aws0705 = 0x7f1303ed;

        public static int aws0706 = 0x7f1303ee;

        public static int aws0707 = 0x7f1303ef;

        public static int aws0708 = 0x7f1303f0;

        public static int aws0709 = 0x7f1303f1;

        public static int aws0710 = 0x7f1303f2;

        public static int aws0711 = 0x7f1303f3;

        public static int aws0712 = 0x7f1303f4;

        public static int aws0713 = 0x7f1303f5;

        public static int aws0714 = 0x7f1303f6;

        public static int aws0715 = 0x7f1303f7;

        public static int aws0716 = 0x7f1303f8;

        public static int aws0717 = 0x7f1303f9;

        public static int aws0800 = 0x7f1303fa;

        public static int aws0801 = 0x7f1303fb;

        public static int aws0802 = 0x7f1303fc;

        public static int aws0803 = 0x7f1303fd;

        public static int aws0804 = 0x7f1303fe;

        public static int aws0805 = 0x7f1303ff;

        public static int aws0806 = 0x7f130400;

        public static int aws0807 = 0x7f130401;

        public static int aws0808 = 0x7f130402;

        public static int aws0809 = 0x7f130403;

        public static int aws0810 = 0x7f130404;

        public static int aws0811 = 0x7f130405;

        public static int aws0812 = 0x7f130406;

        public static int aws0813 = 0x7f130407;

        public static int aws0814 = 0x7f130408;

        public static int aws0815 = 0x7f130409;

        public static int aws0816 = 0x7f13040a;

        public static int aws0817 = 0x7f13040b;

        public static int aws0900 = 0x7f13040c;

        public static int aws0901 = 0x7f13040d;

        public static int aws0902 = 0x7f13040e;

        public static int aws0903 = 0x7f13040f;

        public static int aws0904 = 0x7f130410;

        public static int aws0905 = 0x7f130411;

        public static int aws0906 = 0x7f130412;

        public static int aws0907 = 0x7f130413;

        public static int aws0908 = 0x7f130414;

        public static int aws0909 = 0x7f130415;

        public static int aws0910 = 0x7f130416;

        public static int aws0911 = 0x7f130417;

        public static int aws0912 = 0x7f130418;

        public static int aws0913 = 0x7f130419;

        public static int aws0914 = 0x7f13041a;

        public static int aws0915 = 0x7f13041b;

        public static int aws0916 = 0x7f13041c;

        public static int aws0917 = 0x7f13041d;

        public static int aws1000 = 0x7f13041e;

        public static int aws1001 = 0x7f13041f;

        public static int aws1002 = 0x7f130420;

        public static int aws1003 = 0x7f130421;

        public static int aws1004 = 0x7f130422;

        public static int aws1005 = 0x7f130423;

        public static int aws1006 = 0x7f130424;

        public static int aws1007 = 0x7f130425;

        public static int aws1008 = 0x7f130426;

        public static int aws1009 = 0x7f130427;

        public static int aws1010 = 0x7f130428;

        public static int aws1011 = 0x7f130429;

        public static int aws1012 = 0x7f13042a;

        public static int aws1013 = 0x7f13042b;

        public static int aws1014 = 0x7f13042c;

        public static int aws1015 = 0x7f13042d;

        public static int aws1016 = 0x7f13042e;

        public static int aws1017 = 0x7f13042f;

        public static int aws1100 = 0x7f130430;

        public static int aws1101 = 0x7f130431;

        public static int aws1102 = 0x7f130432;

        public static int aws1103 = 0x7f130433;

        public static int aws1104 = 0x7f130434;

        public static int aws1105 = 0x7f130435;

        public static int aws1106 = 0x7f130436;

        public static int aws1107 = 0x7f130437;

        public static int aws1108 = 0x7f130438;

        public static int aws1109 = 0x7f130439;

        public static int aws1110 = 0x7f13043a;

        public static int aws1111 = 0x7f13043b;

        public static int aws1112 = 0x7f13043c;

        public static int aws1113 = 0x7f13043d;

        public static int aws1114 = 0x7f13043e;

        public static int aws1115 = 0x7f13043f;

        public static int aws1116 = 0x7f130440;

        public static int aws1117 = 0x7f130441;

        public static int aws1200 = 0x7f130442;

        public static int aws1201 = 0x7f130443;

        public static int aws1202 = 0x7f130444;

        public static int aws1203 = 0x7f130445;

        public static int aws1204 = 0x7f130446;

        public static int aws1205 = 0x7f130447;

        public static int aws1206 = 0x7f130448;

        public static int aws1207 = 0x7f130449;

        public static int aws1208 = 0x7f13044a;

        public static int aws1209 = 0x7f13044b;

        public static int aws1210 = 0x7f13044c;

        public static int aws1211 = 0x7f13044d;

        public static int aws1212 = 0x7f13044e;

        public static int aws1213 = 0x7f13044f;

        public static int aws1214 = 0x7f130450;

        public static int aws1215 = 0x7f130451;

        public static int aws1216 = 0x7f130452;

        public static int aws1217 = 0x7f130453;

        public static int aws1300 = 0x7f130454;

        public static int aws1301 = 0x7f130455;

        public static int aws1302 = 0x7f130456;

        public static int aws1303 = 0x7f130457;

        public static int aws1304 = 0x7f130458;

        public static int aws1305 = 0x7f130459;

        public static int aws1306 = 0x7f13045a;

        public static int aws1307 = 0x7f13045b;

        public static int aws1308 = 0x7f13045c;

        public static int aws1309 = 0x7f13045d;

        public static int aws1310 = 0x7f13045e;

        public static int aws1311 = 0x7f13045f;

        public static int aws1312 = 0x7f130460;

        public static int aws1313 = 0x7f130461;

        public static int aws1314 = 0x7f130462;

        public static int aws1315 = 0x7f130463;

        public static int aws1316 = 0x7f130464;

        public static int aws1317 = 0x7f130465;

        public static int aws1400 = 0x7f130466;

        public static int aws1401 = 0x7f130467;

        public static int aws1402 = 0x7f130468;

        public static int aws1403 = 0x7f130469;

        public static int aws1404 = 0x7f13046a;

        public static int aws1405 = 0x7f13046b;

        public static int aws1406 = 0x7f13046c;

        public static int aws1407 = 0x7f13046d;

        public static int aws1408 = 0x7f13046e;

        public static int aws1409 = 0x7f13046f;

        public static int aws1410 = 0x7f130470;

        public static int aws1411 = 0x7f130471;

        public static int aws1412 = 0x7f130472;

        public static int aws1413 = 0x7f130473;

        public static int aws1414 = 0x7f130474;

        public static int aws1415 = 0x7f130475;

        public static int aws1416 = 0x7f130476;

        public static int aws1417 = 0x7f130477;

        public static int aws1500 = 0x7f130478;

        public static int aws1501 = 0x7f130479;

        public static int aws1502 = 0x7f13047a;

        public static int aws1503 = 0x7f13047b;

        public static int aws1504 = 0x7f13047c;

        public static int aws1505 = 0x7f13047d;

        public static int aws1506 = 0x7f13047e;

        public static int aws1507 = 0x7f13047f;

        public static int aws1508 = 0x7f130480;

        public static int aws1509 = 0x7f130481;

        public static int aws1510 = 0x7f130482;

        public static int aws1511 = 0x7f130483;

        public static int aws1512 = 0x7f130484;

        public static int aws1513 = 0x7f130485;

        public static int aws1514 = 0x7f130486;

        public static int aws1515 = 0x7f130487;

        public static int aws1516 = 0x7f130488;

        public static int aws1517 = 0x7f130489;

        public static int aws1600 = 0x7f13048a;

        public static int aws1601 = 0x7f13048b;

        public static int aws1602 = 0x7f13048c;

        public static int aws1603 = 0x7f13048d;

        public static int aws1604 = 0x7f13048e;

        public static int aws1605 = 0x7f13048f;

        public static int aws1606 = 0x7f130490;

        public static int aws1607 = 0x7f130491;

        public static int aws1608 = 0x7f130492;

        public static int aws1609 = 0x7f130493;

        public static int aws1610 = 0x7f130494;

        public static int aws1611 = 0x7f130495;

        public static int aws1612 = 0x7f130496;

        public static int aws1613 = 0x7f130497;

        public static int aws1614 = 0x7f130498;

        public static int aws1615 = 0x7f130499;

        public static int aws1616 = 0x7f13049a;

        public static int aws1617 = 0x7f13049b;

        public static int aws1700 = 0x7f13049c;

        public static int aws1701 = 0x7f13049d;

        public static int aws1702 = 0x7f13049e;

        public static int aws1703 = 0x7f13049f;

        public static int aws1704 = 0x7f1304a0;

        public static int aws1705 = 0x7f1304a1;

        public static int aws1706 = 0x7f1304a2;

        public static int aws1707 = 0x7f1304a3;

        public static int aws1708 = 0x7f1304a4;

        public static int aws1709 = 0x7f1304a5;

        public static int aws1710 = 0x7f1304a6;

        public static int aws1711 = 0x7f1304a7;

        public static int aws1712 = 0x7f1304a8;

        public static int aws1713 = 0x7f1304a9;

        public static int aws1714 = 0x7f1304aa;

        public static int aws1715 = 0x7f1304ab;

        public static int aws1716 = 0x7f1304ac;

        public static int aws1717 = 0x7f1304ad;

        public static int awsDataPath = 0x7f1304ae;

        public static int awsDataPath2 = 0x7f1304af;

        public static int aws_data_link = 0x7f1304b0;

        public static int background_location_disclosure_content = 0x7f1304b1;

        public static int background_location_disclosure_content_en = 0x7f1304b2;

        public static int background_location_disclosure_content_sc = 0x7f1304b3;

        public static int background_location_disclosure_content_tc = 0x7f1304b4;

        public static int background_location_disclosure_title = 0x7f1304b5;

        public static int background_location_disclosure_title_en = 0x7f1304b6;

        public static int background_location_disclosure_title_sc = 0x7f1304b7;

        public static int background_location_disclosure_title_tc = 0x7f1304b8;

        public static int base_add = 0x7f1304b9;

        public static int base_add_en = 0x7f1304ba;

        public static int base_add_sc = 0x7f1304bb;

        public static int base_add_tc = 0x7f1304bc;

        public static int base_added = 0x7f1304bd;

        public static int base_added_en = 0x7f1304be;

        public static int base_added_sc = 0x7f1304bf;

        public static int base_added_tc = 0x7f1304c0;

        public static int base_agree = 0x7f1304c1;

        public static int base_alert_title = 0x7f1304c2;

        public static int base_arrow = 0x7f1304c3;

        public static int base_arrow_en = 0x7f1304c4;

        public static int base_arrow_sc = 0x7f1304c5;

        public static int base_arrow_tc = 0x7f1304c6;

        public static int base_arwf = 0x7f1304c7;

        public static int base_astro = 0x7f1304c8;

        public static int base_astro_en = 0x7f1304c9;

        public static int base_astro_sc = 0x7f1304ca;

        public static int base_astro_tc = 0x7f1304cb;

        public static int base_attention = 0x7f1304cc;

        public static int base_attention_en = 0x7f1304cd;

        public static int base_attention_sc = 0x7f1304ce;

        public static int base_attention_tc = 0x7f1304cf;

        public static int base_auto_positioning = 0x7f1304d0;

        public static int base_aviation_sports_name = 0x7f1304d1;

        public static int base_aviation_sports_name_en = 0x7f1304d2;

        public static int base_aviation_sports_name_sc = 0x7f1304d3;

        public static int base_aviation_sports_name_tc = 0x7f1304d4;

        public static int base_back = 0x7f1304d5;

        public static int base_back_en = 0x7f1304d6;

        public static int base_back_sc = 0x7f1304d7;

        public static int base_back_tc = 0x7f1304d8;

        public static int base_becomes = 0x7f1304d9;

        public static int base_bookmark = 0x7f1304da;

        public static int base_bookmark_en = 0x7f1304db;

        public static int base_bookmark_sc = 0x7f1304dc;

        public static int base_bookmark_tc = 0x7f1304dd;

        public static int base_cancel = 0x7f1304de;

        public static int base_cancel_en = 0x7f1304df;

        public static int base_cancel_sc = 0x7f1304e0;

        public static int base_cancel_tc = 0x7f1304e1;

        public static int base_captcha = 0x7f1304e2;

        public static int base_captcha_en = 0x7f1304e3;

        public static int base_captcha_sc = 0x7f1304e4;

        public static int base_captcha_tc = 0x7f1304e5;

        public static int base_chance_of_rain = 0x7f1304e6;

        public static int base_chance_of_rain_en = 0x7f1304e7;

        public static int base_chance_of_rain_sc = 0x7f1304e8;

        public static int base_chance_of_rain_tc = 0x7f1304e9;

        public static int base_chatbot = 0x7f1304ea;

        public static int base_chatbot_en = 0x7f1304eb;

        public static int base_chatbot_sc = 0x7f1304ec;

        public static int base_chatbot_tc = 0x7f1304ed;

        public static int base_close = 0x7f1304ee;

        public static int base_close_drawer = 0x7f1304ef;

        public static int base_close_en = 0x7f1304f0;

        public static int base_close_sc = 0x7f1304f1;

        public static int base_close_tc = 0x7f1304f2;

        public static int base_closed = 0x7f1304f3;

        public static int base_clustering_marker = 0x7f1304f4;

        public static int base_clustering_marker_en = 0x7f1304f5;

        public static int base_clustering_marker_sc = 0x7f1304f6;

        public static int base_clustering_marker_tc = 0x7f1304f7;

        public static int base_collapse = 0x7f1304f8;

        public static int base_collapse_en = 0x7f1304f9;

        public static int base_collapse_sc = 0x7f1304fa;

        public static int base_collapse_tc = 0x7f1304fb;

        public static int base_collapsed = 0x7f1304fc;

        public static int base_comma = 0x7f1304fd;

        public static int base_comma_en = 0x7f1304fe;

        public static int base_comma_sc = 0x7f1304ff;

        public static int base_comma_tc = 0x7f130500;

        public static int base_confirm = 0x7f130501;

        public static int base_confirm_en = 0x7f130502;

        public static int base_confirm_sc = 0x7f130503;

        public static int base_confirm_tc = 0x7f130504;

        public static int base_copy = 0x7f130505;

        public static int base_copy_en = 0x7f130506;

        public static int base_copy_sc = 0x7f130507;

        public static int mainApp_director_blog_image_sc = 0x7f130d4f;

        public static int mainApp_director_blog_image_tc = 0x7f130d50;

        public static int mainApp_director_blog_mainsite_data_link = 0x7f130d51;

        public static int mainApp_director_blog_share_content = 0x7f130d52;

        public static int mainApp_director_blog_site_data_link = 0x7f130d53;

        public static int mainApp_director_blog_site_data_link_en = 0x7f130d54;

        public static int mainApp_director_blog_site_data_link_sc = 0x7f130d55;

        public static int mainApp_director_blog_site_data_link_tc = 0x7f130d56;

        public static int mainApp_director_blog_web_mapping_link = 0x7f130d57;

        public static int mainApp_director_blog_zoom_in = 0x7f130d58;

        public static int mainApp_director_blog_zoom_in_en = 0x7f130d59;

        public static int mainApp_director_blog_zoom_in_sc = 0x7f130d5a;

        public static int mainApp_director_blog_zoom_in_tc = 0x7f130d5b;

        public static int mainApp_director_blog_zoom_out = 0x7f130d5c;

        public static int mainApp_director_blog_zoom_out_en = 0x7f130d5d;

        public static int mainApp_director_blog_zoom_out_sc = 0x7f130d5e;

        public static int mainApp_director_blog_zoom_out_tc = 0x7f130d5f;

        public static int mainApp_disagree_str = 0x7f130d60;

        public static int mainApp_disagree_str_en = 0x7f130d61;

        public static int mainApp_disagree_str_sc = 0x7f130d62;

        public static int mainApp_disagree_str_tc = 0x7f130d63;

        public static int mainApp_exit_str = 0x7f130d64;

        public static int mainApp_exit_str_en = 0x7f130d65;

        public static int mainApp_exit_str_sc = 0x7f130d66;

        public static int mainApp_exit_str_tc = 0x7f130d67;

        public static int mainApp_headlines_data_link = 0x7f130d68;

        public static int mainApp_headlines_data_link_en = 0x7f130d69;

        public static int mainApp_headlines_data_link_sc = 0x7f130d6a;

        public static int mainApp_headlines_data_link_tc = 0x7f130d6b;

        public static int mainApp_local_weather_forecast_data_link = 0x7f130d6c;

        public static int mainApp_local_weather_forecast_data_link_en = 0x7f130d6d;

        public static int mainApp_local_weather_forecast_data_link_sc = 0x7f130d6e;

        public static int mainApp_local_weather_forecast_data_link_tc = 0x7f130d6f;

        public static int mainApp_mainMenu_7day_title = 0x7f130d70;

        public static int mainApp_mainMenu_7day_title_en = 0x7f130d71;

        public static int mainApp_mainMenu_7day_title_sc = 0x7f130d72;

        public static int mainApp_mainMenu_7day_title_tc = 0x7f130d73;

        public static int mainApp_mainMenu_astro_tide_info = 0x7f130d74;

        public static int mainApp_mainMenu_director_blog = 0x7f130d75;

        public static int mainApp_mainMenu_director_blog_en = 0x7f130d76;

        public static int mainApp_mainMenu_director_blog_sc = 0x7f130d77;

        public static int mainApp_mainMenu_director_blog_tc = 0x7f130d78;

        public static int mainApp_mainMenu_earth_weather = 0x7f130d79;

        public static int mainApp_mainMenu_earth_weather_en = 0x7f130d7a;

        public static int mainApp_mainMenu_earth_weather_sc = 0x7f130d7b;

        public static int mainApp_mainMenu_earth_weather_tc = 0x7f130d7c;

        public static int mainApp_mainMenu_facebook = 0x7f130d7d;

        public static int mainApp_mainMenu_facebook_en = 0x7f130d7e;

        public static int mainApp_mainMenu_facebook_sc = 0x7f130d7f;

        public static int mainApp_mainMenu_facebook_tc = 0x7f130d80;

        public static int mainApp_mainMenu_forecaster_blog = 0x7f130d81;

        public static int mainApp_mainMenu_forecaster_blog_en = 0x7f130d82;

        public static int mainApp_mainMenu_forecaster_blog_sc = 0x7f130d83;

        public static int mainApp_mainMenu_forecaster_blog_tc = 0x7f130d84;

        public static int mainApp_mainMenu_heavy_rain = 0x7f130d85;

        public static int mainApp_mainMenu_heavy_rain_en = 0x7f130d86;

        public static int mainApp_mainMenu_heavy_rain_sc = 0x7f130d87;

        public static int mainApp_mainMenu_heavy_rain_tc = 0x7f130d88;

        public static int mainApp_mainMenu_hko_updates = 0x7f130d89;

        public static int mainApp_mainMenu_hko_updates_en = 0x7f130d8a;

        public static int mainApp_mainMenu_hko_updates_sc = 0x7f130d8b;

        public static int mainApp_mainMenu_hko_updates_tc = 0x7f130d8c;

        public static int mainApp_mainMenu_leaflet = 0x7f130d8d;

        public static int mainApp_mainMenu_leaflet_en = 0x7f130d8e;

        public static int mainApp_mainMenu_leaflet_sc = 0x7f130d8f;

        public static int mainApp_mainMenu_leaflet_tc = 0x7f130d90;

        public static int mainApp_mainMenu_lighting_location = 0x7f130d91;

        public static int mainApp_mainMenu_lighting_location_en = 0x7f130d92;

        public static int mainApp_mainMenu_lighting_location_sc = 0x7f130d93;

        public static int mainApp_mainMenu_lighting_location_tc = 0x7f130d94;

        public static int mainApp_mainMenu_major_cities_forecast = 0x7f130d95;

        public static int mainApp_mainMenu_major_cities_forecast_en = 0x7f130d96;

        public static int mainApp_mainMenu_major_cities_forecast_sc = 0x7f130d97;

        public static int mainApp_mainMenu_major_cities_forecast_tc = 0x7f130d98;

        public static int mainApp_mainMenu_nowcast = 0x7f130d99;

        public static int mainApp_mainMenu_nowcast_en = 0x7f130d9a;

        public static int mainApp_mainMenu_nowcast_sc = 0x7f130d9b;

        public static int mainApp_mainMenu_nowcast_tc = 0x7f130d9c;

        public static int mainApp_mainMenu_precaution = 0x7f130d9d;

        public static int mainApp_mainMenu_precaution_en = 0x7f130d9e;

        public static int mainApp_mainMenu_precaution_sc = 0x7f130d9f;

        public static int mainApp_mainMenu_precaution_tc = 0x7f130da0;

        public static int mainApp_mainMenu_radar_image = 0x7f130da1;

        public static int mainApp_mainMenu_radar_image_en = 0x7f130da2;

        public static int mainApp_mainMenu_radar_image_sc = 0x7f130da3;

        public static int mainApp_mainMenu_radar_image_tc = 0x7f130da4;

        public static int mainApp_mainMenu_radar_lightning = 0x7f130da5;

        public static int mainApp_mainMenu_radar_lightning_en = 0x7f130da6;

        public static int mainApp_mainMenu_radar_lightning_sc = 0x7f130da7;

        public static int mainApp_mainMenu_radar_lightning_tc = 0x7f130da8;

        public static int mainApp_mainMenu_radiation = 0x7f130da9;

        public static int mainApp_mainMenu_radiation_en = 0x7f130daa;

        public static int mainApp_mainMenu_radiation_sc = 0x7f130dab;

        public static int mainApp_mainMenu_radiation_tc = 0x7f130dac;

        public static int mainApp_mainMenu_rainfall_map = 0x7f130dad;

        public static int mainApp_mainMenu_rainfall_map_en = 0x7f130dae;

        public static int mainApp_mainMenu_rainfall_map_sc = 0x7f130daf;

        public static int mainApp_mainMenu_rainfall_map_tc = 0x7f130db0;

        public static int mainApp_mainMenu_rainfall_nowcast = 0x7f130db1;

        public static int mainApp_mainMenu_rainfall_nowcast_en = 0x7f130db2;

        public static int mainApp_mainMenu_rainfall_nowcast_sc = 0x7f130db3;

        public static int mainApp_mainMenu_rainfall_nowcast_tc = 0x7f130db4;

        public static int mainApp_mainMenu_regional_weather = 0x7f130db5;

        public static int mainApp_mainMenu_regional_weather_en = 0x7f130db6;

        public static int mainApp_mainMenu_regional_weather_sc = 0x7f130db7;

        public static int mainApp_mainMenu_regional_weather_tc = 0x7f130db8;

        public static int mainApp_mainMenu_sccw = 0x7f130db9;

        public static int mainApp_mainMenu_sccw_en = 0x7f130dba;

        public static int mainApp_mainMenu_sccw_sc = 0x7f130dbb;

        public static int mainApp_mainMenu_sccw_tc = 0x7f130dbc;

        public static int mainApp_mainMenu_storm_track = 0x7f130dbd;

        public static int mainApp_mainMenu_storm_track_en = 0x7f130dbe;

        public static int mainApp_mainMenu_storm_track_sc = 0x7f130dbf;

        public static int mainApp_mainMenu_storm_track_tc = 0x7f130dc0;

        public static int mainApp_mainMenu_storm_track_title = 0x7f130dc1;

        public static int mainApp_mainMenu_storm_track_title_en = 0x7f130dc2;

        public static int mainApp_mainMenu_storm_track_title_sc = 0x7f130dc3;

        public static int mainApp_mainMenu_storm_track_title_tc = 0x7f130dc4;

        public static int mainApp_mainMenu_today_warning = 0x7f130dc5;

        public static int mainApp_mainMenu_today_warning_en = 0x7f130dc6;

        public static int mainApp_mainMenu_today_warning_sc = 0x7f130dc7;

        public static int mainApp_mainMenu_today_warning_tc = 0x7f130dc8;

        public static int mainApp_mainMenu_uv_index = 0x7f130dc9;

        public static int mainApp_mainMenu_uv_index_en = 0x7f130dca;

        public static int mainApp_mainMenu_uv_index_sc = 0x7f130dcb;

        public static int mainApp_mainMenu_uv_index_tc = 0x7f130dcc;

        public static int mainApp_mainMenu_weather_chart = 0x7f130dcd;

        public static int mainApp_mainMenu_weather_chart_en = 0x7f130dce;

        public static int mainApp_mainMenu_weather_chart_sc = 0x7f130dcf;

        public static int mainApp_mainMenu_weather_chart_tc = 0x7f130dd0;

        public static int mainApp_mainMenu_weather_forecast = 0x7f130dd1;

        public static int mainApp_mainMenu_weather_forecast_en = 0x7f130dd2;

        public static int mainApp_mainMenu_weather_forecast_sc = 0x7f130dd3;

        public static int mainApp_mainMenu_weather_forecast_tc = 0x7f130dd4;

        public static int mainApp_mainMenu_weather_photo = 0x7f130dd5;

        public static int mainApp_mainMenu_weather_photo_en = 0x7f130dd6;

        public static int mainApp_mainMenu_weather_photo_sc = 0x7f130dd7;

        public static int mainApp_mainMenu_weather_photo_tc = 0x7f130dd8;

        public static int mainApp_mainMenu_whats_new = 0x7f130dd9;

        public static int mainApp_mainMenu_whats_new_en = 0x7f130dda;

        public static int mainApp_mainMenu_whats_new_sc = 0x7f130ddb;

        public static int mainApp_mainMenu_whats_new_tc = 0x7f130ddc;

        public static int mainApp_mainMenu_whatsapp = 0x7f130ddd;

        public static int mainApp_mainMenu_whatsapp_en = 0x7f130dde;

        public static int mainApp_mainMenu_whatsapp_sc = 0x7f130ddf;

        public static int mainApp_mainMenu_whatsapp_tc = 0x7f130de0;

        public static int mainApp_mainMenu_youtube = 0x7f130de1;

        public static int mainApp_mainMenu_youtube_en = 0x7f130de2;

        public static int mainApp_mainMenu_youtube_sc = 0x7f130de3;

        public static int mainApp_mainMenu_youtube_tc = 0x7f130de4;

        public static int mainApp_mention_msg = 0x7f130de5;

        public static int mainApp_mention_msg_en = 0x7f130de6;

        public static int mainApp_mention_msg_sc = 0x7f130de7;

        public static int mainApp_mention_msg_tc = 0x7f130de8;

        public static int mainApp_nea_data_link = 0x7f130de9;

        public static int mainApp_nea_data_link_en = 0x7f130dea;

        public static int mainApp_nea_data_link_sc = 0x7f130deb;

        public static int mainApp_nea_data_link_tc = 0x7f130dec;

        public static int mainApp_no_str = 0x7f130ded;

        public static int mainApp_no_str2 = 0x7f130dee;

        public static int mainApp_no_str2_en = 0x7f130def;

        public static int mainApp_no_str2_sc = 0x7f130df0;

        public static int mainApp_no_str2_tc = 0x7f130df1;

        public static int mainApp_no_str_en = 0x7f130df2;

        public static int mainApp_no_str_sc = 0x7f130df3;

        public static int mainApp_no_str_tc = 0x7f130df4;

        public static int mainApp_ok_str = 0x7f130df5;

        public static int mainApp_ok_str_en = 0x7f130df6;

        public static int mainApp_ok_str_sc = 0x7f130df7;

        public static int mainApp_ok_str_tc = 0x7f130df8;

        public static int mainApp_open_chart = 0x7f130df9;

        public static int mainApp_open_chart_en = 0x7f130dfa;

        public static int mainApp_open_chart_sc = 0x7f130dfb;

        public static int mainApp_open_chart_tc = 0x7f130dfc;

        public static int mainApp_pm_str = 0x7f130dfd;

        public static int mainApp_pm_str_en = 0x7f130dfe;

        public static int mainApp_pm_str_sc = 0x7f130dff;

        public static int mainApp_pm_str_tc = 0x7f130e00;

        public static int mainApp_qc_data_link = 0x7f130e01;

        public static int mainApp_qc_data_link_en = 0x7f130e02;

        public static int mainApp_qc_data_link_sc = 0x7f130e03;

        public static int mainApp_qc_data_link_tc = 0x7f130e04;

        public static int mainApp_radar_064_2km_file_list = 0x7f130e05;

        public static int mainApp_radar_064_2km_folder_data_link = 0x7f130e06;

        public static int mainApp_radar_064_2km_menu_title = 0x7f130e07;

        public static int mainApp_radar_064_2km_thumbnail_file_name = 0x7f130e08;

        public static int mainApp_radar_064_2km_thumbnail_link = 0x7f130e09;

        public static int mainApp_radar_064_2km_title = 0x7f130e0a;

        public static int mainApp_radar_064_3km_file_list = 0x7f130e0b;

        public static int mainApp_radar_064_3km_folder_data_link = 0x7f130e0c;

        public static int mainApp_radar_064_3km_menu_title = 0x7f130e0d;

        public static int mainApp_radar_064_3km_thumbnail_file_name = 0x7f130e0e;

        public static int mainApp_radar_064_3km_thumbnail_link = 0x7f130e0f;

        public static int mainApp_radar_064_3km_title = 0x7f130e10;

        public static int mainApp_radar_128_3km_file_list = 0x7f130e11;

        public static int mainApp_radar_128_3km_folder_data_link = 0x7f130e12;

        public static int mainApp_radar_128_3km_menu_title = 0x7f130e13;

        public static int mainApp_radar_128_3km_thumbnail_file_name = 0x7f130e14;

        public static int mainApp_radar_128_3km_thumbnail_link = 0x7f130e15;

        public static int mainApp_radar_128_3km_title = 0x7f130e16;

        public static int mainApp_radar_256_3km_file_list = 0x7f130e17;

        public static int mainApp_radar_256_3km_folder_data_link = 0x7f130e18;

        public static int mainApp_radar_256_3km_menu_title = 0x7f130e19;

        public static int mainApp_radar_256_3km_thumbnail_file_name = 0x7f130e1a;

        public static int mainApp_radar_256_3km_thumbnail_link = 0x7f130e1b;

        public static int mainApp_radar_256_3km_title = 0x7f130e1c;

        public static int mainApp_radar_completion_of_radar_scan_title = 0x7f130e1d;

        public static int mainApp_radar_completion_of_radar_scan_title_en = 0x7f130e1e;

        public static int mainApp_radar_completion_of_radar_scan_title_sc = 0x7f130e1f;

        public static int mainApp_radar_completion_of_radar_scan_title_tc = 0x7f130e20;

        public static int mainApp_radar_details_link = 0x7f130e21;

        public static int mainApp_radar_lightning_cc_064_data_path = 0x7f130e22;

        public static int mainApp_radar_lightning_cc_064_file_list = 0x7f130e23;

        public static int mainApp_radar_lightning_cc_064_note = 0x7f130e24;

        public static int mainApp_radar_lightning_cc_064_note_en = 0x7f130e25;

        public static int mainApp_radar_lightning_cc_064_note_sc = 0x7f130e26;

        public static int mainApp_radar_lightning_cc_064_note_tc = 0x7f130e27;

        public static int mainApp_radar_lightning_cc_064_subtitle = 0x7f130e28;

        public static int mainApp_radar_lightning_cc_064_subtitle_en = 0x7f130e29;

        public static int mainApp_radar_lightning_cc_064_subtitle_sc = 0x7f130e2a;

        public static int mainApp_radar_lightning_cc_064_subtitle_tc = 0x7f130e2b;

        public static int mainApp_radar_lightning_cc_064_thumbnail = 0x7f130e2c;

        public static int mainApp_radar_lightning_cc_064_time_file = 0x7f130e2d;

        public static int mainApp_radar_lightning_cc_064_title = 0x7f130e2e;

        public static int mainApp_radar_lightning_cc_064_title_en = 0x7f130e2f;

        public static int mainApp_radar_lightning_cc_064_title_sc = 0x7f130e30;

        public static int mainApp_radar_lightning_cc_064_title_tc = 0x7f130e31;

        public static int mainApp_radar_lightning_cc_256_data_path = 0x7f130e32;

        public static int mainApp_radar_lightning_cc_256_file_list = 0x7f130e33;

        public static int mainApp_radar_lightning_cc_256_note = 0x7f130e34;

        public static int mainApp_radar_lightning_cc_256_note_en = 0x7f130e35;

        public static int mainApp_radar_lightning_cc_256_note_sc = 0x7f130e36;

        public static int mainApp_radar_lightning_cc_256_note_tc = 0x7f130e37;

        public static int mainApp_radar_lightning_cc_256_subtitle = 0x7f130e38;

        public static int mainApp_radar_lightning_cc_256_subtitle_en = 0x7f130e39;

        public static int mainApp_radar_lightning_cc_256_subtitle_sc = 0x7f130e3a;

        public static int mainApp_radar_lightning_cc_256_subtitle_tc = 0x7f130e3b;

        public static int mainApp_radar_lightning_cc_256_thumbnail = 0x7f130e3c;

        public static int mainApp_radar_lightning_cc_256_time_file = 0x7f130e3d;

        public static int mainApp_radar_lightning_cc_256_title = 0x7f130e3e;

        public static int mainApp_radar_lightning_cc_256_title_en = 0x7f130e3f;

        public static int mainApp_radar_lightning_cc_256_title_sc = 0x7f130e40;

        public static int mainApp_radar_lightning_cc_256_title_tc = 0x7f130e41;

        public static int mainApp_radar_lightning_cg_064_data_path = 0x7f130e42;

        public static int mainApp_radar_lightning_cg_064_file_list = 0x7f130e43;

        public static int mainApp_radar_lightning_cg_064_note = 0x7f130e44;

        public static int mainApp_radar_lightning_cg_064_note_en = 0x7f130e45;

        public static int mainApp_radar_lightning_cg_064_note_sc = 0x7f130e46;

        public static int mainApp_radar_lightning_cg_064_note_tc = 0x7f130e47;

        public static int mainApp_radar_lightning_cg_064_subtitle = 0x7f130e48;

        public static int mainApp_radar_lightning_cg_064_subtitle_en = 0x7f130e49;

        public static int mainApp_radar_lightning_cg_064_subtitle_sc = 0x7f130e4a;

        public static int mainApp_radar_lightning_cg_064_subtitle_tc = 0x7f130e4b;

        public static int mainApp_radar_lightning_cg_064_thumbnail = 0x7f130e4c;

        public static int mainApp_radar_lightning_cg_064_time_file = 0x7f130e4d;

        public static int mainApp_radar_lightning_cg_064_title = 0x7f130e4e;

        public static int mainApp_radar_lightning_cg_064_title_en = 0x7f130e4f;

        public static int mainApp_radar_lightning_cg_064_title_sc = 0x7f130e50;

        public static int mainApp_radar_lightning_cg_064_title_tc = 0x7f130e51;

        public static int mainApp_radar_lightning_cg_256_data_path = 0x7f130e52;

        public static int mainApp_radar_lightning_cg_256_file_list = 0x7f130e53;

        public static int mainApp_radar_lightning_cg_256_note = 0x7f130e54;

        public static int mainApp_radar_lightning_cg_256_note_en = 0x7f130e55;

        public static int mainApp_radar_lightning_cg_256_note_sc = 0x7f130e56;

        public static int mainApp_radar_lightning_cg_256_note_tc = 0x7f130e57;

        public static int mainApp_radar_lightning_cg_256_subtitle = 0x7f130e58;

        public static int mainApp_radar_lightning_cg_256_subtitle_en = 0x7f130e59;

        public static int mainApp_radar_lightning_cg_256_subtitle_sc = 0x7f130e5a;

        public static int mainApp_radar_lightning_cg_256_subtitle_tc = 0x7f130e5b;

        public static int mainApp_radar_lightning_cg_256_thumbnail = 0x7f130e5c;

        public static int mainApp_radar_lightning_cg_256_time_file = 0x7f130e5d;

        public static int mainApp_radar_lightning_cg_256_title = 0x7f130e5e;

        public static int mainApp_radar_lightning_cg_256_title_en = 0x7f130e5f;

        public static int mainApp_radar_lightning_cg_256_title_sc = 0x7f130e60;

        public static int mainApp_radar_lightning_cg_256_title_tc = 0x7f130e61;

        public static int mainApp_radar_lightning_detection_time_title = 0x7f130e62;

        public static int mainApp_radar_lightning_detection_time_title_en = 0x7f130e63;

        public static int mainApp_radar_lightning_detection_time_title_sc = 0x7f130e64;

        public static int mainApp_radar_lightning_detection_time_title_tc = 0x7f130e65;

        public static int mainApp_radar_widget_064_2km_thumbnail_link = 0x7f130e66;

        public static int mainApp_radar_widget_064_3km_thumbnail_link = 0x7f130e67;

        public static int mainApp_radar_widget_128_3km_thumbnail_link = 0x7f130e68;

        public static int mainApp_radar_widget_256_3km_thumbnail_link = 0x7f130e69;

        public static int mainApp_satimg_fy2d_ir_file_list = 0x7f130e6a;

        public static int mainApp_satimg_fy2d_ir_folder_data_link = 0x7f130e6b;

        public static int mainApp_satimg_fy2d_ir_notes_en = 0x7f130e6c;

        public static int mainApp_satimg_fy2d_ir_notes_sc = 0x7f130e6d;

        public static int mainApp_satimg_fy2d_ir_notes_tc = 0x7f130e6e;

        public static int mainApp_satimg_fy2d_ir_thumbnail_file_name = 0x7f130e6f;

        public static int mainApp_satimg_fy2d_ir_title_en = 0x7f130e70;

        public static int mainApp_satimg_fy2d_ir_title_sc = 0x7f130e71;

        public static int mainApp_satimg_fy2d_ir_title_tc = 0x7f130e72;

        public static int mainApp_satimg_fy2d_vis_file_list = 0x7f130e73;

        public static int mainApp_satimg_fy2d_vis_folder_data_link = 0x7f130e74;

        public static int mainApp_satimg_fy2d_vis_notes_en = 0x7f130e75;

        public static int mainApp_satimg_fy2d_vis_notes_sc = 0x7f130e76;

        public static int mainApp_satimg_fy2d_vis_notes_tc = 0x7f130e77;

        public static int mainApp_satimg_fy2d_vis_thumbnail_file_name = 0x7f130e78;

        public static int mainApp_satimg_fy2d_vis_title_en = 0x7f130e79;

        public static int mainApp_satimg_fy2d_vis_title_sc = 0x7f130e7a;

        public static int mainApp_satimg_fy2d_vis_title_tc = 0x7f130e7b;

        public static int mainApp_satimg_fy2e_ir_file_list = 0x7f130e7c;

        public static int mainApp_satimg_fy2e_ir_folder_data_link = 0x7f130e7d;

        public static int mainApp_satimg_fy2e_ir_notes_en = 0x7f130e7e;

        public static int mainApp_satimg_fy2e_ir_notes_sc = 0x7f130e7f;
    }

    public static final class style {
        private style() {
        }

        public static int BottomSheetDialog = 2132017452;

        public static int ButtonText = 2132017453;

        public static int CWOS_Clustering_marker = 2132017454;

        public static int CustomTabTextAppearance = 2132017458;

        public static int CustomTabWidgetText = 2132017459;

        public static int FullScreenDialog = 2132017460;

        public static int GenericProgressBackground = 2132017461;

        public static int GenericProgressIndicator = 2132017462;

        public static int HKO = 2132017463;

        public static int HKO_ActionBar = 2132017464;

        public static int HKO_ActionBar_ActionButtonStyle = 2132017465;

        public static int HKO_ActionBar_ActionOverflowButtonStyle = 2132017466;

        public static int HKO_ActionBar_SubTitle = 2132017467;

        public static int HKO_ActionBar_Title = 2132017468;

        public static int HKO_Actionbar = 2132017469;

        public static int HKO_Base = 2132017470;

        public static int HKO_ButtonGroup_Button = 2132017471;

        public static int HKO_CheckBox = 2132017472;

        public static int HKO_Dialog = 2132017473;

        public static int HKO_Dialog_Container = 2132017474;

        public static int HKO_Dialog_PopUp = 2132017475;

        public static int HKO_HomePage_TabLayout = 2132017476;

        public static int HKO_HomePage_v3_ARWF_TabLayout = 2132017477;

        public static int HKO_HomePage_v3_BottomSheet_TabLayout = 2132017478;

        public static int HKO_HomePage_v3_Location_TabLayout = 2132017479;

        public static int HKO_Precaution_TabLayout = 2132017480;

        public static int HKO_ProgressBar = 2132017481;

        public static int HKO_Radar_Button = 2132017482;

        public static int HKO_SeekBar = 2132017483;

        public static int HKO_SeekBar_Untouchable = 2132017484;

        public static int HKO_Style = 2132017485;

        public static int HKO_Style_Button = 2132017486;

        public static int HKO_Style_Button_Auto = 2132017487;

        public static int HKO_Style_Button_Auto_SingleLine = 2132017488;

        public static int HKO_Style_RadioButton = 2132017489;

        public static int HKO_Style_TextAppearance = 2132017490;

        public static int HKO_Style_TextAppearance_Auto = 2132017491;

        public static int HKO_Style_TextAppearance_Auto_ShadowedFont = 2132017492;

        public static int HKO_Style_TextAppearance_Auto_ShadowedFont_Bold = 2132017493;

        public static int HKO_Style_TextAppearance_Auto_ShadowedFont_SingleLine = 2132017494;

        public static int HKO_Style_TextAppearance_Auto_ShadowedFont_SingleLine_Bold = 2132017495;

        public static int HKO_Style_TextAppearance_Auto_SingleLine = 2132017496;

        public static int HKO_Style_TextAppearance_Auto_SingleLine_Bold = 2132017497;

        public static int HKO_Style_TextAppearance_Black = 2132017498;

        public static int HKO_Style_TextAppearance_Inverse = 2132017499;

        public static int HKO_Style_TextAppearance_Preference_Summary = 2132017500;

        public static int HKO_Style_TextAppearance_ShadowedFont = 2132017501;

        public static int HKO_Style_TextAppearance_ShadowedFont_Bold = 2132017502;

        public static int HKO_Style_TextAppearance_ShadowedFont_Inverse = 2132017503;

        public static int HKO_TabLayout = 2132017504;

        public static int HKO_TabLayout_Fixed = 2132017505;

        public static int HKO_TabLayout_Scrollable = 2132017506;

        public static int HKO_TextAppearance = 2132017507;

        public static int HKO_TextAppearance_Body1 = 2132017508;

        public static int HKO_TextAppearance_Body2 = 2132017509;

        public static int HKO_TextAppearance_Button = 2132017510;

        public static int HKO_TextAppearance_Caption = 2132017511;

        public static int HKO_TextAppearance_Compat_Notification = 2132017512;

        public static int HKO_TextAppearance_Compat_Notification_Info = 2132017513;

        public static int HKO_TextAppearance_Compat_Notification_Line2 = 2132017514;

        public static int HKO_TextAppearance_Compat_Notification_Time = 2132017515;

        public static int HKO_TextAppearance_Compat_Notification_Title = 2132017516;

        public static int HKO_TextAppearance_Design_Tab = 2132017517;

        public static int HKO_TextAppearance_Headline1 = 2132017518;

        public static int HKO_TextAppearance_Headline2 = 2132017519;

        public static int HKO_TextAppearance_Headline3 = 2132017520;

        public static int HKO_TextAppearance_Headline4 = 2132017521;

        public static int HKO_TextAppearance_Headline5 = 2132017522;

        public static int HKO_TextAppearance_Headline6 = 2132017523;

        public static int HKO_TextAppearance_Hyphenation = 2132017524;

        public static int HKO_TextAppearance_ListItem = 2132017525;

        public static int HKO_TextAppearance_ListItemSecondary = 2132017526;

        public static int HKO_TextAppearance_ListItemSmall = 2132017527;

        public static int HKO_TextAppearance_Overline = 2132017528;

        public static int HKO_TextAppearance_Subtitle1 = 2132017529;

        public static int HKO_TextAppearance_Subtitle2 = 2132017530;

        public static int HKO_TextView_SpinnerItem = 2132017531;

        public static int HKO_Theme_Base_Black = 2132017532;

        public static int HKO_Theme_Base_White = 2132017533;

        public static int HKO_Theme_Black_Large = 2132017534;

        public static int HKO_Theme_Black_Medium = 2132017535;

        public static int HKO_Theme_Black_Small = 2132017536;

        public static int HKO_Theme_Toolbar = 2132017537;

        public static int HKO_Theme_Toolbar_ThemeOverlay = 2132017538;

        public static int HKO_Theme_White_Large = 2132017539;

        public static int HKO_Theme_White_Medium = 2132017540;

        public static int HKO_Theme_White_Small = 2132017541;

        public static int HKO_WarningDetails_TabLayout = 2132017542;

        public static int HomepageCustomTabTextAppearance = 2132017543;

        public static int IconPageIndicator = 2132017544;

        public static int InfoButtonStyle = 2132017545;

        public static int MyDialog = 2132017583;

        public static int MySpinnerDatePicker = 2132017584;

        public static int MySpinnerDatePickerStyle = 2132017585;

        public static int MySwitchTheme = 2132017586;

        public static int Notification = 2132017587;

        public static int Notification_InstantWeather = 2132017588;

        public static int Notification_InstantWeather_Big = 2132017589;

        public static int ShapeAppearance_circle = 2132017730;

        public static int StickerPreviewButtonText = 2132017790;

        public static int amu_Bubble_TextAppearance_Dark = 2132018797;

        public static int amu_Bubble_TextAppearance_Light = 2132018798;

        public static int amu_ClusterIcon_TextAppearance = 2132018799;

        public static int bottomSheetStyleWrapper = 2132018800;

        public static int customActionBarStyle = 2132018801;

        public static int normal_shadowed_bold_fonts_style = 2132018802;

        public static int normal_shadowed_fonts_style = 2132018803;

        public static int overlay_emphasis_fonts_style = 2132018804;

        public static int overlay_template_fonts_simple_style = 2132018805;

        public static int overlay_template_fonts_style = 2132018806;

        public static int overlay_template_mono_fonts_style = 2132018807;

        public static int regionalWeatherMapLabel = 2132018808;

        public static int regionalWeatherMapLabel_dark_bg = 2132018809;

        public static int regionalWeatherMapLabel_light_bg = 2132018810;

        public static int shadowed_style = 2132018811;

        public static int shadowed_style_white = 2132018812;

        public static int sticker_packs_list_item_author_style = 2132018813;

        public static int thick_divider = 2132018814;

        public static int thin_divider = 2132018815;

        public static int thin_shadowed_bold_fonts_style = 2132018816;

        public static int widget_text_style = 2132018817;

        public static int widget_thin_shadowed_bold_fonts_style = 2132018818;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ExpandablePanel = new int[] {
            2130968641, 2130968853, 2130968959, 2130969255
        };

        public static int ExpandablePanel_animationDuration = 0;

        public static int ExpandablePanel_collapsedHeight = 1;

        public static int ExpandablePanel_content = 2;

        public static int ExpandablePanel_handle = 3;

        public static int[] ImageMap = new int[] {
            2130969513
        };

        public static int ImageMap_map = 0;

        public static int[] TextAppearance = new int[] {
            16842901, 16842902, 16842903, 16842904,
            16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165,
            2130969220, 2130969230, 2130969273, 2130969274,
            2130969766, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773,
            2130970006, 2130970007, 2130970008, 2130970009,
            2130970010, 2130970011, 2130970088, 2130970094,
            2130970095, 2130970096, 2130970097, 2130970098,
            2130970099, 2130970100, 2130970101, 2130970102,
            2130970103, 2130970104, 2130970105, 2130970106,
            2130970107, 2130970108, 2130970109, 2130970110,
            2130970111, 2130970112, 2130970113, 2130970114,
            2130970115, 2130970116, 2130970117, 2130970118,
            2130970119, 2130970120, 2130970121, 2130970122,
            2130970123, 2130970124, 2130970125, 2130970126
        };

        public static int TextAppearance_android_fontFamily = 10;

        public static int TextAppearance_android_shadowColor = 6;

        public static int TextAppearance_android_shadowDx = 7;

        public static int TextAppearance_android_shadowDy = 8;

        public static int TextAppearance_android_shadowRadius = 9;

        public static int TextAppearance_android_textColor = 3;

        public static int TextAppearance_android_textColorHint = 4;

        public static int TextAppearance_android_textColorLink = 5;

        public static int TextAppearance_android_textFontWeight = 11;

        public static int TextAppearance_android_textSize = 0;

        public static int TextAppearance_android_textStyle = 2;

        public static int TextAppearance_android_typeface = 1;

        public static int TextAppearance_fontFamily = 12;

        public static int TextAppearance_fontVariationSettings = 13;

        public static int TextAppearance_hkoColorDrawerCaption = 14;

        public static int TextAppearance_hkoColorDrawerTitle = 15;

        public static int TextAppearance_ps_text_size_12 = 16;

        public static int TextAppearance_ps_text_size_14 = 17;

        public static int TextAppearance_ps_text_size_15 = 18;

        public static int TextAppearance_ps_text_size_16 = 19;

        public static int TextAppearance_ps_text_size_180 = 20;

        public static int TextAppearance_ps_text_size_40 = 21;

        public static int TextAppearance_ps_text_size_43 = 22;

        public static int TextAppearance_ps_text_size_48 = 23;

        public static int TextAppearance_textAllCaps = 24;

        public static int TextAppearance_textAppearanceAppCompatBody = 25;

        public static int TextAppearance_textAppearanceAppCompatCaption = 26;

        public static int TextAppearance_textAppearanceAppCompatHeadline = 27;

        public static int TextAppearance_textAppearanceAppCompatSubhead = 28;

        public static int TextAppearance_textAppearanceAppCompatTitle = 29;

        public static int TextAppearance_textLocale = 30;

        public static int TextAppearance_text_size_0_5 = 31;

        public static int TextAppearance_text_size_1 = 32;

        public static int TextAppearance_text_size_10 = 33;

        public static int TextAppearance_text_size_12 = 34;

        public static int TextAppearance_text_size_13 = 35;

        public static int TextAppearance_text_size_14 = 36;

        public static int TextAppearance_text_size_14_5 = 37;

        public static int TextAppearance_text_size_15 = 38;

        public static int TextAppearance_text_size_15_5 = 39;

        public static int TextAppearance_text_size_16 = 40;

        public static int TextAppearance_text_size_16_5 = 41;

        public static int TextAppearance_text_size_17 = 42;

        public static int TextAppearance_text_size_18 = 43;

        public static int TextAppearance_text_size_20 = 44;

        public static int TextAppearance_text_size_200 = 45;

        public static int TextAppearance_text_size_22 = 46;

        public static int TextAppearance_text_size_24 = 47;

        public static int TextAppearance_text_size_26 = 48;

        public static int TextAppearance_text_size_28 = 49;

        public static int TextAppearance_text_size_30 = 50;

        public static int TextAppearance_text_size_32 = 51;

        public static int TextAppearance_text_size_34 = 52;

        public static int TextAppearance_text_size_36 = 53;

        public static int TextAppearance_text_size_38 = 54;

        public static int TextAppearance_text_size_40 = 55;

        public static int TextAppearance_text_size_42 = 56;

        public static int TextAppearance_text_size_43 = 57;

        public static int TextAppearance_text_size_44 = 58;

        public static int TextAppearance_text_size_46 = 59;

        public static int TextAppearance_text_size_48 = 60;

        public static int TextAppearance_text_size_50 = 61;

        public static int TextAppearance_text_size_60 = 62;

        public static int TextAppearance_text_size_96 = 63;

        public static int[] TriangleEdgeDialogLayout = new int[] {
            2130970226, 2130970227, 2130970228, 2130970229
        };

        public static int TriangleEdgeDialogLayout_triangleEdgeBias = 0;

        public static int TriangleEdgeDialogLayout_triangleEdgeColor = 1;

        public static int TriangleEdgeDialogLayout_triangleEdgeLength = 2;

        public static int TriangleEdgeDialogLayout_triangleEdgeRadius = 3;

        public static int[] gallary_attribute = new int[] {
            16842828
        };

        public static int gallary_attribute_android_galleryItemBackground = 0;

        public static int[] hko = new int[] {
            2130968649, 2130968650, 2130968664, 2130968665,
            2130968698, 2130968699, 2130968700, 2130968701,
            2130968702, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968707, 2130968708, 2130968732,
            2130968736, 2130968754, 2130968790, 2130968791,
            2130969032, 2130969044, 2130969045, 2130969069,
            2130969275, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300,
            2130969394, 2130969480, 2130969482, 2130969506,
            2130969508, 2130969596, 2130969676, 2130969814,
            2130969935, 2130969936, 2130970070, 2130970071,
            2130970073, 2130970074, 2130970075, 2130970077,
            2130970132, 2130970133, 2130970179, 2130970182
        };

        public static int hko_arwfColor1 = 0;

        public static int hko_arwfColor2 = 1;

        public static int hko_backgroundColor = 2;

        public static int hko_backgroundColorInverse = 3;

        public static int hko_base_background_color = 4;

        public static int hko_base_background_highlight_color = 5;

        public static int hko_base_button_bg_color = 6;

        public static int hko_base_button_highlight_bg_color = 7;

        public static int hko_base_button_highlight_text_color = 8;

        public static int hko_base_button_text_color = 9;

        public static int hko_base_card_bg_color = 10;

        public static int hko_base_divider_color = 11;

        public static int hko_base_text_color = 12;

        public static int hko_base_text_highlight_color = 13;

        public static int hko_base_text_inverse_color = 14;

        public static int hko_bottomSheetBGColor = 15;

        public static int hko_bottomShortcutColor = 16;

        public static int hko_buttonColor = 17;

        public static int hko_checkBoxColor = 18;

        public static int hko_checkBoxColorChecked = 19;

        public static int hko_dialogBGColor = 20;

        public static int hko_dividerColor = 21;

        public static int hko_dividerColorInverse = 22;

        public static int hko_drawerBackgroundColor = 23;

        public static int hko_hkoHorizontalLogo = 24;

        public static int hko_homepageARWFLineColor = 25;

        public static int hko_homepageBottomSheetHandlerColor = 26;

        public static int hko_homepageBottomSheetTopDialogDrawable = 27;

        public static int hko_homepageBottomShortcutImgTintColor = 28;

        public static int hko_homepageCardBGBorderColor = 29;

        public static int hko_homepageCardBGColor = 30;

        public static int hko_homepageCardBorderDrawable = 31;

        public static int hko_homepageColor1 = 32;

        public static int hko_homepageColor2 = 33;

        public static int hko_homepageColor3 = 34;

        public static int hko_homepageDividerColor = 35;

        public static int hko_homepageDividerColor2 = 36;

        public static int hko_homepageDrawerBGColor = 37;

        public static int hko_homepageDrawerHeaderBGColor = 38;

        public static int hko_homepageDrawerHeaderHighlightBGColor = 39;

        public static int hko_homepageDrawerTextColor = 40;

        public static int hko_homepageNowcastColor1 = 41;

        public static int hko_homepageNowcastColor2 = 42;

        public static int hko_homepagePromotionShortcutBorderDrawable = 43;

        public static int hko_homepageTabOffDrawable = 44;

        public static int hko_homepageTabOffTextColor = 45;

        public static int hko_homepageTabOnDrawable = 46;

        public static int hko_homepageTabOnTextColor = 47;

        public static int hko_layerColor = 48;

        public static int hko_listDivider = 49;

        public static int hko_listItemBGColor = 50;

        public static int hko_listTitleBGColor = 51;

        public static int hko_localFeltColor = 52;

        public static int hko_menuIconColor = 53;

        public static int hko_nowcastLegend = 54;

        public static int hko_roundedTopDialogDrawable = 55;

        public static int hko_stationListBGColor = 56;

        public static int hko_stationListBGHighlightColor = 57;

        public static int hko_textColor = 58;

        public static int hko_textColorAlert = 59;

        public static int hko_textColorDark = 60;

        public static int hko_textColorDisabled = 61;

        public static int hko_textColorInverse = 62;

        public static int hko_textColorUnselected = 63;

        public static int hko_themeColor = 64;

        public static int hko_themeColorInverse = 65;

        public static int hko_todayWarningBGColor = 66;

        public static int hko_toolbarItemColor = 67;
    }

    public static final class xml {
        private xml() {
        }

        public static int app_settings_about = 2132148224;

        public static int app_settings_homepage = 2132148225;

        public static int app_settings_notification = 2132148226;

        public static int app_settings_option = 2132148227;

        public static int app_settings_other_service = 2132148228;

        public static int contact_us_page = 2132148229;

        public static int dnd_setting = 2132148230;

        public static int hko_widget_1x1_info_new_config = 2132148231;

        public static int hko_widget_2x1_forecast_new_config = 2132148232;

        public static int hko_widget_2x1_info_new_config = 2132148233;

        public static int hko_widget_4x1_forecast_new_config = 2132148234;

        public static int hko_widget_4x1_info_new_config = 2132148235;

        public static int hko_widget_4x2_forecast_new_config = 2132148236;

        public static int hko_widget_4x2_forecast_v2_new_config = 2132148237;

        public static int hko_widget_4x2_info_new_config = 2132148238;

        public static int hko_widget_4x4_forecast_new_config = 2132148239;

        public static int hko_widget_radar_imagery_config = 2132148240;

        public static int maps = 2132148246;

        public static int network_security_config = 2132148247;

        public static int provider_paths = 2132148248;

        public static int shortcuts = 2132148249;

        public static int warning_setting = 2132148250;
    }
}
