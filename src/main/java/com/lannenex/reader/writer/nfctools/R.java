package com.lannenex.reader.writer.nfctools;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_left = 0x7f01000c;
        public static final int bottom_to_down = 0x7f01000d;
        public static final int bottom_to_top = 0x7f01000e;
        public static final int cycle = 0x7f01001b;
        public static final int shake = 0x7f010024;

        private anim() {
        }
    }

    public static final class array {
        public static final int add_record_icon = 0x7f030000;
        public static final int add_record_title = 0x7f030001;
        public static final int advanced_commands_class_arrays = 0x7f030002;
        public static final int authTypeOptions = 0x7f030003;
        public static final int authTypeOptionsValues = 0x7f030004;
        public static final int encTypeOptions = 0x7f030005;
        public static final int encTypeOptionsValues = 0x7f030006;
        public static final int record_search_urls_arrays = 0x7f030007;
        public static final int uri_arrays = 0x7f030008;

        private array() {
        }
    }

    public static final class attr {
        public static final int colorAccent = 0x7f0400df;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg = 0x7f060021;
        public static final int black = 0x7f060022;
        public static final int clerList = 0x7f060034;
        public static final int colorDivider = 0x7f060035;
        public static final int copy_icon = 0x7f060041;
        public static final int delete = 0x7f060042;
        public static final int divider = 0x7f06006d;
        public static final int duplicate = 0x7f06006e;
        public static final int font1 = 0x7f060071;
        public static final int font2 = 0x7f060072;
        public static final int format_memory = 0x7f060075;
        public static final int gotit1 = 0x7f060076;
        public static final int gotit2 = 0x7f060077;
        public static final int grey_200 = 0x7f060078;
        public static final int grey_400 = 0x7f060079;
        public static final int grey_500 = 0x7f06007a;
        public static final int ic_launcher_background = 0x7f06007d;
        public static final int more_bg = 0x7f060224;
        public static final int more_bg_2 = 0x7f060225;
        public static final int more_ic = 0x7f060226;
        public static final int new_button_theme_color = 0x7f06025a;
        public static final int new_theme_color = 0x7f06025b;
        public static final int purple_200 = 0x7f060266;
        public static final int purple_500 = 0x7f060267;
        public static final int purple_700 = 0x7f060268;
        public static final int rate_active_color = 0x7f06026a;
        public static final int rate_button_color = 0x7f06026b;
        public static final int rate_normal_color = 0x7f06026c;
        public static final int ratingBarBackgroundColor = 0x7f06026d;
        public static final int ratingBarColor = 0x7f06026e;
        public static final int search_hint = 0x7f060271;
        public static final int stroke = 0x7f060276;
        public static final int teal_200 = 0x7f06027d;
        public static final int teal_700 = 0x7f06027e;
        public static final int text_color_light_blue = 0x7f060282;
        public static final int theme_color = 0x7f060283;
        public static final int toolbar = 0x7f060284;
        public static final int white = 0x7f060287;
        public static final int white_inapp = 0x7f060288;
        public static final int write_bg = 0x7f060289;
        public static final int write_ic = 0x7f06028a;

        private color() {
        }
    }

    public static final class dimen {
        public static final int native_large_height = 0x7f0704be;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a1 = 0x7f080007;
        public static final int a2 = 0x7f080008;
        public static final int add_contact = 0x7f080058;
        public static final int android_logo = 0x7f08005b;
        public static final int application = 0x7f08005c;
        public static final int back2 = 0x7f08005f;
        public static final int big_data = 0x7f080060;
        public static final int ble = 0x7f080061;
        public static final int bluetooth = 0x7f080062;
        public static final int cancel = 0x7f08006b;
        public static final int contact = 0x7f08007f;
        public static final int copy_tag = 0x7f080080;
        public static final int custom_gotit = 0x7f080081;
        public static final int custom_record = 0x7f080082;
        public static final int custom_spinner = 0x7f080083;
        public static final int custom_spinner_new_ui = 0x7f080084;
        public static final int custom_url_uri = 0x7f080085;
        public static final int delete_record = 0x7f080086;
        public static final int download = 0x7f08008d;
        public static final int edit2 = 0x7f08008e;
        public static final int edittext_background = 0x7f08008f;
        public static final int emergency = 0x7f080090;
        public static final int erase_tag = 0x7f080091;
        public static final int ic_add = 0x7f080094;
        public static final int ic_add_application = 0x7f080095;
        public static final int ic_add_bluetooth = 0x7f080096;
        public static final int ic_add_contacts = 0x7f080097;
        public static final int ic_add_data = 0x7f080098;
        public static final int ic_add_emergency = 0x7f080099;
        public static final int ic_add_link = 0x7f08009a;
        public static final int ic_add_text = 0x7f08009b;
        public static final int ic_add_wifi_network = 0x7f08009c;
        public static final int ic_applications = 0x7f08009d;
        public static final int ic_back = 0x7f08009e;
        public static final int ic_back2 = 0x7f08009f;
        public static final int ic_back_new = 0x7f0800a0;
        public static final int ic_button_bg = 0x7f0800a1;
        public static final int ic_circle_new = 0x7f0800a2;
        public static final int ic_close = 0x7f0800a4;
        public static final int ic_copy = 0x7f0800a5;
        public static final int ic_done = 0x7f0800a6;
        public static final int ic_dot_selected = 0x7f0800a7;
        public static final int ic_dot_unselected = 0x7f0800a8;
        public static final int ic_launcher_foreground = 0x7f0800aa;
        public static final int ic_menu = 0x7f0800ae;
        public static final int ic_okay = 0x7f0800b3;
        public static final int ic_pro = 0x7f0800b4;
        public static final int ic_rate_feedback = 0x7f0800b5;
        public static final int ic_search = 0x7f0800b6;
        public static final int ic_share_new = 0x7f0800b7;
        public static final int location = 0x7f0800b8;
        public static final int mail = 0x7f0800c1;
        public static final int nfc_splash = 0x7f0800d7;
        public static final int nodata = 0x7f0800d8;
        public static final int okay = 0x7f0800e5;
        public static final int permission_bg = 0x7f0800e6;
        public static final int phone_number = 0x7f0800e7;
        public static final int plus = 0x7f0800e8;
        public static final int rate_button_blue = 0x7f0800e9;
        public static final int rate_rounded = 0x7f0800ea;
        public static final int rateus = 0x7f0800eb;
        public static final int read = 0x7f0800ec;
        public static final int read_nfc_bg = 0x7f0800ed;
        public static final int read_tags = 0x7f0800ee;
        public static final int s_ty_more = 0x7f0800ef;
        public static final int s_ty_rate = 0x7f0800f0;
        public static final int s_ty_share = 0x7f0800f1;
        public static final int search = 0x7f0800f2;
        public static final int search_nfc = 0x7f0800f3;
        public static final int set_password = 0x7f0800f4;
        public static final int sms = 0x7f0800f5;
        public static final int social_networks = 0x7f0800f6;
        public static final int splash_bg = 0x7f0800f7;
        public static final int text = 0x7f0800fc;
        public static final int title_bg = 0x7f0800fd;
        public static final int title_image = 0x7f0800fe;
        public static final int url = 0x7f080101;
        public static final int video = 0x7f080102;
        public static final int wi_fi_network = 0x7f080103;
        public static final int write = 0x7f080106;
        public static final int write_nfc_bg = 0x7f080107;
        public static final int write_tags = 0x7f080108;

        private drawable() {
        }
    }

    public static final class font {
        public static final int nunito_extra_bold = 0x7f090000;
        public static final int poppins = 0x7f090001;
        public static final int poppins_bold = 0x7f090002;

        private font() {
        }
    }

    public static final class id {
        public static final int CardAddRecord = 0x7f0a0004;
        public static final int CardBleAdd = 0x7f0a0005;
        public static final int CardClear = 0x7f0a0006;
        public static final int CardContact = 0x7f0a0007;
        public static final int CardCopy = 0x7f0a0008;
        public static final int CardData = 0x7f0a0009;
        public static final int CardErase = 0x7f0a000a;
        public static final int CardFinish = 0x7f0a000b;
        public static final int CardMenu = 0x7f0a000c;
        public static final int CardNext = 0x7f0a000d;
        public static final int CardPackage = 0x7f0a000e;
        public static final int CardPhone = 0x7f0a000f;
        public static final int CardPreviews = 0x7f0a0010;
        public static final int CardRead = 0x7f0a0011;
        public static final int CardSkip = 0x7f0a0012;
        public static final int CardWifi = 0x7f0a0013;
        public static final int CardWrite = 0x7f0a0014;
        public static final int ImgClose = 0x7f0a0016;
        public static final int ImgOk = 0x7f0a0017;
        public static final int Viewpager = 0x7f0a0021;
        public static final int action_copy = 0x7f0a0050;
        public static final int action_open = 0x7f0a0058;
        public static final int action_save = 0x7f0a0059;
        public static final int action_search = 0x7f0a005a;
        public static final int action_view = 0x7f0a005c;
        public static final int ad_txt = 0x7f0a005f;
        public static final int animation_view = 0x7f0a006a;
        public static final int appbar = 0x7f0a006d;
        public static final int appinstall_app_icon = 0x7f0a006e;
        public static final int appinstall_body = 0x7f0a006f;
        public static final int appinstall_call_to_action = 0x7f0a0070;
        public static final int appinstall_headline = 0x7f0a0071;
        public static final int appinstall_media = 0x7f0a0072;
        public static final int appinstall_price = 0x7f0a0073;
        public static final int appinstall_stars = 0x7f0a0074;
        public static final int appinstall_store = 0x7f0a0075;
        public static final int bannerView = 0x7f0a007e;
        public static final int bt_no = 0x7f0a008f;
        public static final int btn = 0x7f0a0090;
        public static final int button = 0x7f0a0091;
        public static final int cancel_action = 0x7f0a0095;
        public static final int cardAdView = 0x7f0a0097;
        public static final int cardRead = 0x7f0a0098;
        public static final int cardRecord = 0x7f0a0099;
        public static final int custom_toast_layout = 0x7f0a00c0;
        public static final int desc = 0x7f0a00ca;
        public static final int dialog_rating_button_feedback_cancel = 0x7f0a00d1;
        public static final int dialog_rating_button_feedback_submit = 0x7f0a00d2;
        public static final int dialog_rating_button_negative = 0x7f0a00d3;
        public static final int dialog_rating_button_positive = 0x7f0a00d4;
        public static final int dialog_rating_buttons = 0x7f0a00d5;
        public static final int dialog_rating_feedback = 0x7f0a00d6;
        public static final int dialog_rating_feedback_buttons = 0x7f0a00d7;
        public static final int dialog_rating_feedback_title = 0x7f0a00d8;
        public static final int dialog_rating_icon = 0x7f0a00d9;
        public static final int dialog_rating_rating_bar = 0x7f0a00da;
        public static final int dialog_rating_title = 0x7f0a00db;
        public static final int divider = 0x7f0a00e3;
        public static final int dotsIndicator = 0x7f0a00e5;
        public static final int edit_name = 0x7f0a00f5;
        public static final int edtSearch = 0x7f0a00f9;
        public static final int etAdditional = 0x7f0a00ff;
        public static final int etAddress = 0x7f0a0100;
        public static final int etBirthDate = 0x7f0a0101;
        public static final int etBleAddress = 0x7f0a0102;
        public static final int etCompany = 0x7f0a0103;
        public static final int etCondition = 0x7f0a0104;
        public static final int etContact = 0x7f0a0105;
        public static final int etContactNumber = 0x7f0a0106;
        public static final int etEmrAddress = 0x7f0a0107;
        public static final int etFullName = 0x7f0a0108;
        public static final int etMail = 0x7f0a0109;
        public static final int etMailMsg = 0x7f0a010a;
        public static final int etMessage = 0x7f0a010b;
        public static final int etName = 0x7f0a010c;
        public static final int etObject = 0x7f0a010d;
        public static final int etPackage = 0x7f0a010e;
        public static final int etPassword = 0x7f0a010f;
        public static final int etPhone = 0x7f0a0110;
        public static final int etPhoneNumber = 0x7f0a0111;
        public static final int etSearchUrl = 0x7f0a0112;
        public static final int etSocialUrl = 0x7f0a0113;
        public static final int etSsid = 0x7f0a0114;
        public static final int etTo = 0x7f0a0115;
        public static final int etTxt = 0x7f0a0116;
        public static final int etUrl = 0x7f0a0117;
        public static final int etVideoUrl = 0x7f0a0118;
        public static final int etWeb = 0x7f0a0119;
        public static final int flAdPlaceHolder = 0x7f0a0128;
        public static final int frmMainBannerView = 0x7f0a012d;
        public static final int frmShimmer = 0x7f0a012e;
        public static final int ic1 = 0x7f0a0146;
        public static final int ic2 = 0x7f0a0147;
        public static final int ic3 = 0x7f0a0148;
        public static final int ic4 = 0x7f0a0149;
        public static final int icon = 0x7f0a014a;
        public static final int image = 0x7f0a0150;
        public static final int imgApp = 0x7f0a0151;
        public static final int imgBack = 0x7f0a0152;
        public static final int imgClose = 0x7f0a0153;
        public static final int imgCopy = 0x7f0a0154;
        public static final int imgDone = 0x7f0a0155;
        public static final int imgIcon = 0x7f0a0156;
        public static final int imgMenu = 0x7f0a0157;
        public static final int imgMoreapp = 0x7f0a0158;
        public static final int imgNfcNotFound = 0x7f0a0159;
        public static final int imgOkay = 0x7f0a015a;
        public static final int imgRateUs = 0x7f0a015b;
        public static final int imgRateusGIf = 0x7f0a015c;
        public static final int imgSearch = 0x7f0a015d;
        public static final int imgShare = 0x7f0a015e;
        public static final int imgType = 0x7f0a015f;
        public static final int imgs = 0x7f0a0160;
        public static final int label = 0x7f0a016e;
        public static final int lanName = 0x7f0a0170;
        public static final int layoutExit = 0x7f0a0172;
        public static final int layoutMain = 0x7f0a0173;
        public static final int layoutThankyou = 0x7f0a0174;
        public static final int level = 0x7f0a0178;
        public static final int llAdditional = 0x7f0a017f;
        public static final int llAddress = 0x7f0a0180;
        public static final int llApplication = 0x7f0a0181;
        public static final int llBirth = 0x7f0a0182;
        public static final int llBloodType = 0x7f0a0183;
        public static final int llBluetooth = 0x7f0a0184;
        public static final int llCondition = 0x7f0a0185;
        public static final int llContact = 0x7f0a0186;
        public static final int llContactMain = 0x7f0a0187;
        public static final int llCustomData = 0x7f0a0188;
        public static final int llDelete = 0x7f0a0189;
        public static final int llDuplicate = 0x7f0a018a;
        public static final int llEdit = 0x7f0a018b;
        public static final int llEmergency = 0x7f0a018c;
        public static final int llEmergencyContact = 0x7f0a018d;
        public static final int llEmergencyName = 0x7f0a018e;
        public static final int llFrm = 0x7f0a018f;
        public static final int llFullName = 0x7f0a0190;
        public static final int llMail = 0x7f0a0191;
        public static final int llMain = 0x7f0a0192;
        public static final int llNoData = 0x7f0a0193;
        public static final int llOrgan = 0x7f0a0194;
        public static final int llPhone = 0x7f0a0195;
        public static final int llSearch = 0x7f0a0196;
        public static final int llSms = 0x7f0a0197;
        public static final int llSocialNetwork = 0x7f0a0198;
        public static final int llText = 0x7f0a0199;
        public static final int llUri = 0x7f0a019a;
        public static final int llVideo = 0x7f0a019b;
        public static final int llWifi = 0x7f0a019c;
        public static final int maybe = 0x7f0a01b5;
        public static final int menu_privacy_policy = 0x7f0a01b6;
        public static final int menu_rate_app = 0x7f0a01b7;
        public static final int menu_share_app = 0x7f0a01b8;
        public static final int menu_terms_of_service = 0x7f0a01b9;
        public static final int pager1 = 0x7f0a01f5;
        public static final int pager2 = 0x7f0a01f6;
        public static final int pro = 0x7f0a0204;
        public static final int progressBar = 0x7f0a0205;
        public static final int radioGroupAccess = 0x7f0a0209;
        public static final int rbContact = 0x7f0a020b;
        public static final int rbMail = 0x7f0a020c;
        public static final int rbPhone = 0x7f0a020d;
        public static final int rbSearch = 0x7f0a020e;
        public static final int rbSms = 0x7f0a020f;
        public static final int rbSocialNetwork = 0x7f0a0210;
        public static final int rbUri = 0x7f0a0211;
        public static final int rbVideo = 0x7f0a0212;
        public static final int reminderLayout = 0x7f0a0214;
        public static final int rvApps = 0x7f0a021e;
        public static final int rvBluetooth = 0x7f0a021f;
        public static final int rvDatalist = 0x7f0a0220;
        public static final int rvRead = 0x7f0a0221;
        public static final int rvRecord = 0x7f0a0222;
        public static final int searchSpinner = 0x7f0a022d;
        public static final int socialSpinner = 0x7f0a0249;
        public static final int spAuth = 0x7f0a024c;
        public static final int spBloodType = 0x7f0a024d;
        public static final int spEncrypt = 0x7f0a024e;
        public static final int spLanguage = 0x7f0a024f;
        public static final int spOrgon = 0x7f0a0250;
        public static final int tempView = 0x7f0a0277;
        public static final int text = 0x7f0a027c;
        public static final int textName = 0x7f0a027f;
        public static final int textPwd = 0x7f0a0280;
        public static final int textSearchUri = 0x7f0a0281;
        public static final int textSocialUri = 0x7f0a0282;
        public static final int textType1 = 0x7f0a0287;
        public static final int textType2 = 0x7f0a0288;
        public static final int textUri = 0x7f0a0289;
        public static final int textVideoUri = 0x7f0a028a;
        public static final int text_name = 0x7f0a028e;
        public static final int title = 0x7f0a0296;
        public static final int toolbar = 0x7f0a029a;
        public static final int txt = 0x7f0a02a6;
        public static final int txtAlert = 0x7f0a02a7;
        public static final int txtByteCount = 0x7f0a02a8;
        public static final int txtCount = 0x7f0a02a9;
        public static final int txtData = 0x7f0a02aa;
        public static final int txtExitMsg = 0x7f0a02ab;
        public static final int txtFormat = 0x7f0a02ac;
        public static final int txtHeader = 0x7f0a02ad;
        public static final int txtName = 0x7f0a02ae;
        public static final int txtOkay = 0x7f0a02af;
        public static final int txtPayloadAscii = 0x7f0a02b0;
        public static final int txtPayloadByte = 0x7f0a02b1;
        public static final int txtPayloadUtf = 0x7f0a02b2;
        public static final int txtPermissionMessage = 0x7f0a02b3;
        public static final int txtPrivacyPolicy = 0x7f0a02b4;
        public static final int txtRateMsg = 0x7f0a02b5;
        public static final int txtThanks = 0x7f0a02b6;
        public static final int txtTitle = 0x7f0a02b7;
        public static final int txtTitleRecord = 0x7f0a02b8;
        public static final int txtToastMessage = 0x7f0a02b9;
        public static final int txtType = 0x7f0a02ba;
        public static final int txtdetail = 0x7f0a02bb;
        public static final int uriSpinner = 0x7f0a02c0;
        public static final int videoSpinner = 0x7f0a02c3;
        public static final int view = 0x7f0a02c4;
        public static final int viewSeperator = 0x7f0a02c5;
        public static final int wifiName = 0x7f0a02cf;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_common = 0x7f0d001c;
        public static final int activity_add_record = 0x7f0d001d;
        public static final int activity_app_list = 0x7f0d001e;
        public static final int activity_bluetooth_list = 0x7f0d001f;
        public static final int activity_home = 0x7f0d0020;
        public static final int activity_intro = 0x7f0d0021;
        public static final int activity_link = 0x7f0d0022;
        public static final int activity_no_nfc = 0x7f0d0023;
        public static final int activity_privacy_policy = 0x7f0d0024;
        public static final int activity_read_nfc = 0x7f0d0025;
        public static final int activity_read_nfc_detail = 0x7f0d0026;
        public static final int activity_splash = 0x7f0d0027;
        public static final int activity_wifi_list = 0x7f0d0028;
        public static final int activity_write_tag = 0x7f0d0029;
        public static final int ad_admob_native_large = 0x7f0d002a;
        public static final int customtoast = 0x7f0d002e;
        public static final int dialog_action = 0x7f0d003e;
        public static final int dialog_bluetooth = 0x7f0d003f;
        public static final int dialog_confirmation = 0x7f0d0040;
        public static final int dialog_delete = 0x7f0d0041;
        public static final int dialog_done = 0x7f0d0042;
        public static final int dialog_fail_to_read = 0x7f0d0043;
        public static final int dialog_rating = 0x7f0d0044;
        public static final int dialog_set_pwd = 0x7f0d0045;
        public static final int fragment_app_permission = 0x7f0d0048;
        public static final int fragment_exit_app = 0x7f0d0049;
        public static final int item_add_record = 0x7f0d004a;
        public static final int item_app = 0x7f0d004b;
        public static final int item_bluetooh = 0x7f0d004c;
        public static final int item_data = 0x7f0d004d;
        public static final int item_day = 0x7f0d004e;
        public static final int item_pager_image = 0x7f0d004f;
        public static final int item_record = 0x7f0d0050;
        public static final int item_wifi = 0x7f0d0051;
        public static final int list_item_add_rocord = 0x7f0d0052;

        private layout() {
        }
    }

    public static final class menu {
        public static final int action_menu = 0x7f0e0000;
        public static final int action_save = 0x7f0e0001;
        public static final int action_search = 0x7f0e0002;
        public static final int popup_menu = 0x7f0e0005;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_a_record = 0x7f12001b;
        public static final int additional_information = 0x7f12001c;
        public static final int address = 0x7f12001d;
        public static final int admob_application_id = 0x7f12001e;
        public static final int admob_banner_ads_id = 0x7f12001f;
        public static final int admob_interstitial_ads_id = 0x7f120020;
        public static final int admob_native_ads_id = 0x7f120021;
        public static final int app_name = 0x7f120023;
        public static final int app_title = 0x7f120024;
        public static final int applications = 0x7f120026;
        public static final int auth = 0x7f120027;
        public static final int birth_date = 0x7f120028;
        public static final int blood_type = 0x7f120029;
        public static final int close_app = 0x7f120031;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120032;
        public static final int condition = 0x7f120045;
        public static final int contact = 0x7f120046;
        public static final int copy_from_tag = 0x7f120047;
        public static final int default_web_client_id = 0x7f120048;
        public static final int delete = 0x7f120049;
        public static final int duplicate = 0x7f12004a;
        public static final int easy_to_copy = 0x7f12004b;
        public static final int edit = 0x7f12004c;
        public static final int emergency_contact = 0x7f12004d;
        public static final int empty_field = 0x7f12004e;
        public static final int encryption = 0x7f12004f;
        public static final int enter_fullname = 0x7f120050;
        public static final int erase_content_msg = 0x7f120051;
        public static final int erase_info_from_tag = 0x7f120052;
        public static final int exit_app = 0x7f120054;
        public static final int finish = 0x7f120059;
        public static final int gcm_defaultSenderId = 0x7f12005a;
        public static final int google_api_key = 0x7f12005b;
        public static final int google_app_id = 0x7f12005c;
        public static final int google_crash_reporting_api_key = 0x7f12005d;
        public static final int google_storage_bucket = 0x7f12005e;
        public static final int hint_uri = 0x7f120060;
        public static final int info_label = 0x7f120062;
        public static final int info_pager1 = 0x7f120063;
        public static final int info_pager2 = 0x7f120064;
        public static final int language = 0x7f120067;
        public static final int link = 0x7f120068;
        public static final int name = 0x7f1200b0;
        public static final int nfc_alert = 0x7f1200b1;
        public static final int nfc_not_supported = 0x7f1200b2;
        public static final int no_bluetooth_device_available = 0x7f1200b3;
        public static final int no_nfc = 0x7f1200b4;
        public static final int non_personalized = 0x7f1200b5;
        public static final int ok_got_it = 0x7f1200bd;
        public static final int organ_donor = 0x7f1200be;
        public static final int password = 0x7f1200bf;
        public static final int privacy_policy = 0x7f1200c5;
        public static final int project_id = 0x7f1200c6;
        public static final int rate_the_app = 0x7f1200c7;
        public static final int rating_dialog_cancel = 0x7f1200c8;
        public static final int rating_dialog_experience = 0x7f1200c9;
        public static final int rating_dialog_feedback_title = 0x7f1200ca;
        public static final int rating_dialog_maybe_later = 0x7f1200cb;
        public static final int rating_dialog_never = 0x7f1200cc;
        public static final int rating_dialog_submit = 0x7f1200cd;
        public static final int rating_dialog_suggestions = 0x7f1200ce;
        public static final int rationale_ask = 0x7f1200cf;
        public static final int rationale_ask_again = 0x7f1200d0;
        public static final int rationale_save = 0x7f1200d1;
        public static final int read_nfc_tag = 0x7f1200d2;
        public static final int read_nfc_tags = 0x7f1200d3;
        public static final int read_tags = 0x7f1200d4;
        public static final int s1 = 0x7f1200d5;
        public static final int search = 0x7f1200dc;
        public static final int search_hint = 0x7f1200dd;
        public static final int share_app = 0x7f1200df;
        public static final int share_app_message = 0x7f1200e0;
        public static final int ssid = 0x7f1200e1;
        public static final int terms_of_service = 0x7f1200e3;
        public static final int thank_you = 0x7f1200e4;
        public static final int video = 0x7f1200e5;
        public static final int write_nfc_tag = 0x7f1200e6;
        public static final int write_nfc_tags = 0x7f1200e7;
        public static final int yippee_ki_yay = 0x7f1200e8;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomToDownTop = 0x7f13010d;
        public static final int Theme_NFCTag = 0x7f13025f;
        public static final int dialogTheme = 0x7f130421;
        public static final int textRadio = 0x7f130422;
        public static final int text_info_desc = 0x7f130423;
        public static final int text_info_label = 0x7f130424;
        public static final int text_main = 0x7f130425;
        public static final int title_disclosure = 0x7f130426;
        public static final int toolbar = 0x7f130427;

        private style() {
        }
    }

    public static final class xml {
        public static final int nfc_tech_filter = 0x7f150000;

        private xml() {
        }
    }
}
