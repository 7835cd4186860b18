package hko.CalleVo_v1_0;

public final class R {

    public static final class style {
      private style() {}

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
      private styleable() {}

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
      private xml() {}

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
