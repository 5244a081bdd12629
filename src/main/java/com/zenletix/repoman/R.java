package com.zenletix.repoman;

public final class R {

    public static final class anim {
        public static final int anim_left_to_right = 2130968576;
        public static final int anim_left_to_right1 = 2130968577;
        public static final int anim_left_to_right2 = 2130968578;
        public static final int animm_in = 2130968579;
        public static final int animm_outt = 2130968580;
        public static final int slide_in_left = 2130968581;
        public static final int slide_out_left = 2130968582;
        public static final int slide_up = 2130968583;
    }

    public static final class array {
        public static final int filter_option = 2131296256;
    }

    public static final class attr {
        public static final int cameraBearing = 2130771969;
        public static final int cameraTargetLat = 2130771970;
        public static final int cameraTargetLng = 2130771971;
        public static final int cameraTilt = 2130771972;
        public static final int cameraZoom = 2130771973;
        public static final int mapType = 2130771968;
        public static final int uiCompass = 2130771974;
        public static final int uiRotateGestures = 2130771975;
        public static final int uiScrollGestures = 2130771976;
        public static final int uiTiltGestures = 2130771977;
        public static final int uiZoomControls = 2130771978;
        public static final int uiZoomGestures = 2130771979;
        public static final int useViewLifecycle = 2130771980;
        public static final int zOrderOnTop = 2130771981;
    }

    public static final class color {
        public static final int Black = 2131034122;
        public static final int blue = 2131034123;
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int common_signin_btn_text_dark = 2131034125;
        public static final int common_signin_btn_text_light = 2131034126;
        public static final int white = 2131034124;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int accountback = 2130837504;
        public static final int accountbtn = 2130837505;
        public static final int accountwhite = 2130837506;
        public static final int addressback = 2130837507;
        public static final int addressfield = 2130837508;
        public static final int arrow = 2130837509;
        public static final int background = 2130837510;
        public static final int bckbtnarrow = 2130837511;
        public static final int bluebutton = 2130837512;
        public static final int bluebuttonback = 2130837513;
        public static final int bluebuttonfocus = 2130837514;
        public static final int blueheader = 2130837515;
        public static final int button = 2130837516;
        public static final int buttonradio = 2130837517;
        public static final int callog = 2130837518;
        public static final int checkedsign = 2130837519;
        public static final int collapseminus = 2130837520;
        public static final int common_signin_btn_icon_dark = 2130837521;
        public static final int common_signin_btn_icon_disabled_dark = 2130837522;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837523;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837524;
        public static final int common_signin_btn_icon_disabled_light = 2130837525;
        public static final int common_signin_btn_icon_focus_dark = 2130837526;
        public static final int common_signin_btn_icon_focus_light = 2130837527;
        public static final int common_signin_btn_icon_light = 2130837528;
        public static final int common_signin_btn_icon_normal_dark = 2130837529;
        public static final int common_signin_btn_icon_normal_light = 2130837530;
        public static final int common_signin_btn_icon_pressed_dark = 2130837531;
        public static final int common_signin_btn_icon_pressed_light = 2130837532;
        public static final int common_signin_btn_text_dark = 2130837533;
        public static final int common_signin_btn_text_disabled_dark = 2130837534;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837535;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837536;
        public static final int common_signin_btn_text_disabled_light = 2130837537;
        public static final int common_signin_btn_text_focus_dark = 2130837538;
        public static final int common_signin_btn_text_focus_light = 2130837539;
        public static final int common_signin_btn_text_light = 2130837540;
        public static final int common_signin_btn_text_normal_dark = 2130837541;
        public static final int common_signin_btn_text_normal_light = 2130837542;
        public static final int common_signin_btn_text_pressed_dark = 2130837543;
        public static final int common_signin_btn_text_pressed_light = 2130837544;
        public static final int cursor = 2130837545;
        public static final int descback = 2130837546;
        public static final int descfield = 2130837547;
        public static final int dropicon = 2130837548;
        public static final int expandarrow = 2130837549;
        public static final int expandplus = 2130837550;
        public static final int filtertxtbox = 2130837551;
        public static final int greenbutt = 2130837552;
        public static final int ic_launcher = 2130837553;
        public static final int icon = 2130837554;
        public static final int lineofseperatorpopup = 2130837555;
        public static final int listbar = 2130837556;
        public static final int listheaderback = 2130837557;
        public static final int listheaderview1 = 2130837558;
        public static final int locate = 2130837559;
        public static final int locationpoint = 2130837560;
        public static final int loginboxwithshade = 2130837561;
        public static final int logo = 2130837562;
        public static final int maparrow = 2130837563;
        public static final int mapicon = 2130837564;
        public static final int mappoint = 2130837565;
        public static final int maptool = 2130837566;
        public static final int maptool1 = 2130837567;
        public static final int maptool2 = 2130837568;
        public static final int popupback = 2130837569;
        public static final int radio_off = 2130837570;
        public static final int radio_on = 2130837571;
        public static final int recwithoutshade = 2130837572;
        public static final int recwithoutshade1 = 2130837573;
        public static final int redbutton = 2130837574;
        public static final int refreshbutton = 2130837575;
        public static final int roundrecnoshadow = 2130837576;
        public static final int scrollbar = 2130837577;
        public static final int searchfield = 2130837578;
        public static final int searchimg = 2130837579;
        public static final int searchimgfield = 2130837580;
        public static final int selectaccountonfocus = 2130837581;
        public static final int selectbar = 2130837582;
        public static final int selectbutt2 = 2130837583;
        public static final int selectbutton = 2130837584;
        public static final int settingbtn = 2130837585;
        public static final int smalltxtfield = 2130837586;
        public static final int spinner_76_inner_holo = 2130837587;
        public static final int spinner_76_outer_holo = 2130837588;
        public static final int stepheader = 2130837589;
        public static final int swithimg = 2130837590;
        public static final int textfield = 2130837591;
        public static final int uncheckedbox = 2130837592;
        public static final int vehicle = 2130837593;
        public static final int verticalseperator = 2130837594;
        public static final int viewdetail = 2130837595;
        public static final int zoom1 = 2130837596;
    }

    public static final class id {
        public static final int Address = 2131099654;
        public static final int Airidback = 2131099694;
        public static final int Customernameback = 2131099704;
        public static final int Descriptiontext = 2131099697;
        public static final int Dmakeback = 2131099672;
        public static final int Dmakefield = 2131099673;
        public static final int Dmaketxt = 2131099675;
        public static final int Dmodelfield = 2131099676;
        public static final int Dmodeltxt = 2131099674;
        public static final int Dstatefield = 2131099681;
        public static final int Dstatetxt = 2131099680;
        public static final int Esntext = 2131099692;
        public static final int FirstText = 2131099728;
        public static final int Imagelayout = 2131099731;
        public static final int Installdateback = 2131099699;
        public static final int Licenseback = 2131099677;
        public static final int Licensefield = 2131099679;
        public static final int Licensetxt = 2131099678;
        public static final int SecondText = 2131099729;
        public static final int Text = 2131099659;
        public static final int ThirdText = 2131099730;
        public static final int account = 2131099761;
        public static final int accountname = 2131099764;
        public static final int action_settings = 2131099774;
        public static final int addressback = 2131099723;
        public static final int airidfield = 2131099695;
        public static final int airidtxt = 2131099696;
        public static final int backgroundtrect = 2131099667;
        public static final int balloon_main_layout = 2131099653;
        public static final int bodyseperator = 2131099711;
        public static final int bodyvertseperator = 2131099758;
        public static final int canceltext = 2131099759;
        public static final int chebox = 2131099732;
        public static final int checkBox = 2131099718;
        public static final int checkBox1 = 2131099720;
        public static final int checkedsign = 2131099744;
        public static final int childname = 2131099656;
        public static final int close_img_button = 2131099655;
        public static final int contentrect = 2131099669;
        public static final int customernamefield = 2131099705;
        public static final int customernametxt = 2131099706;
        public static final int defaultLM = 2131099747;
        public static final int despcriptionedittext = 2131099698;
        public static final int detailimg = 2131099772;
        public static final int detailradioButton2 = 2131099748;
        public static final int dialogboxback = 2131099709;
        public static final int dropicon = 2131099733;
        public static final int esneditext = 2131099693;
        public static final int exandarrow = 2131099760;
        public static final int filterback = 2131099765;
        public static final int filtervecval = 2131099766;
        public static final int filtervehicle = 2131099767;
        public static final int forgottxt = 2131099745;
        public static final int greenbutt = 2131099708;
        public static final int group_title = 2131099719;
        public static final int headingback = 2131099687;
        public static final int headingdesc = 2131099664;
        public static final int headingfield = 2131099689;
        public static final int headingtxt = 2131099688;
        public static final int hybrid = 2131099652;
        public static final int installdatefield = 2131099700;
        public static final int installdatetxt = 2131099701;
        public static final int item_title = 2131099721;
        public static final int lastAddresstxt = 2131099683;
        public static final int lastaddfield = 2131099682;
        public static final int lastaddrssval = 2131099726;
        public static final int lastaddtxt = 2131099724;
        public static final int list = 2131099716;
        public static final int listView = 2131099725;
        public static final int listView1 = 2131099770;
        public static final int loginbck = 2131099735;
        public static final int loginbtn = 2131099742;
        public static final int logo = 2131099736;
        public static final int logoutbutton = 2131099750;
        public static final int mainbody = 2131099713;
        public static final int map = 2131099773;
        public static final int mapimg = 2131099665;
        public static final int mapradioButton = 2131099746;
        public static final int menu_account = 2131099777;
        public static final int menu_iocate = 2131099776;
        public static final int menu_setting = 2131099778;
        public static final int menu_vehicle = 2131099775;
        public static final int mobileinstall = 2131099737;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int oktext = 2131099710;
        public static final int popupbody1 = 2131099755;
        public static final int popupbody2 = 2131099756;
        public static final int popupbody3 = 2131099757;
        public static final int popuptitle = 2131099753;
        public static final int pswrdfield = 2131099740;
        public static final int pswrdtxt = 2131099741;
        public static final int redbutt = 2131099707;
        public static final int refreshimg = 2131099690;
        public static final int refreshtxt = 2131099691;
        public static final int refresntxt = 2131099752;
        public static final int relativeLayout1 = 2131099658;
        public static final int rememtxt = 2131099743;
        public static final int rgb = 2131099657;
        public static final int rightsign = 2131099734;
        public static final int satellite = 2131099650;
        public static final int scrollview = 2131099668;
        public static final int searchField = 2131099714;
        public static final int searchimg = 2131099715;
        public static final int searchtxt = 2131099768;
        public static final int selectAccount = 2131099717;
        public static final int serachval = 2131099769;
        public static final int spinnerTarget = 2131099771;
        public static final int step1contentbody = 2131099666;
        public static final int step1heading = 2131099663;
        public static final int step1logo = 2131099662;
        public static final int step1logoarrow = 2131099661;
        public static final int step1top = 2131099660;
        public static final int swicthimg = 2131099762;
        public static final int switchtxt = 2131099763;
        public static final int tag_img = 2131099722;
        public static final int terrain = 2131099651;
        public static final int textView1 = 2131099751;
        public static final int textpop = 2131099712;
        public static final int titleseperator = 2131099754;
        public static final int uninstalldatefield = 2131099703;
        public static final int uninstalldatetext = 2131099702;
        public static final int userfield = 2131099738;
        public static final int usernametxt = 2131099739;
        public static final int vehiclefield = 2131099671;
        public static final int vehicletxt = 2131099670;
        public static final int versionno = 2131099749;
        public static final int viewmapbutt = 2131099727;
        public static final int vinback = 2131099684;
        public static final int vinfield = 2131099686;
        public static final int vintxt = 2131099685;
    }

    public static final class layout {
        public static final int balloon_map_overlay = 2130903040;
        public static final int child3_row = 2130903041;
        public static final int daylistheader = 2130903042;
        public static final int details = 2130903043;
        public static final int disableenable = 2130903044;
        public static final int expandablelist = 2130903045;
        public static final int list_group = 2130903046;
        public static final int list_group_item = 2130903047;
        public static final int list_item_child = 2130903048;
        public static final int list_item_group = 2130903049;
        public static final int list_item_par = 2130903050;
        public static final int locationhistroy = 2130903051;
        public static final int locationlistheaderview = 2130903052;
        public static final int login = 2130903053;
        public static final int logout = 2130903054;
        public static final int mapiconlay = 2130903055;
        public static final int numberofdayback = 2130903056;
        public static final int refreshlocationdialog = 2130903057;
        public static final int selectvehicle = 2130903058;
        public static final int selectvehiclelist = 2130903059;
        public static final int spinner_layout = 2130903060;
        public static final int viewdetailonmap = 2130903061;
    }

    public static final class menu {
        public static final int main = 2131427328;
        public static final int menus = 2131427329;
    }

    public static final class string {
        public static final int Disable = 2131165211;
        public static final int Enable = 2131165210;
        public static final int action_settings = 2131165206;
        public static final int app_name = 2131165205;
        public static final int auth_client_availability_notification_title = 2131165199;
        public static final int auth_client_play_services_err_notification_msg = 2131165200;
        public static final int auth_client_requested_by_msg = 2131165201;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_unknown_issue = 2131165193;
        public static final int common_google_play_services_unsupported_text = 2131165195;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165196;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text = 2131165197;
        public static final int common_signin_button_text_long = 2131165198;
        public static final int hello_world = 2131165207;
        public static final int location_client_ulr_inactive_age_under_13 = 2131165202;
        public static final int location_client_ulr_inactive_age_unknown = 2131165203;
        public static final int location_client_ulr_inactive_unknown_restriction = 2131165204;
        public static final int msg = 2131165209;
        public static final int msgrefresh = 2131165208;
        public static final int spinner_title = 2131165212;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
