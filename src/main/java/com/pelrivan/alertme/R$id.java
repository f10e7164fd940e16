/*
 * Holds int constants in Android's packed resource id form, where the top byte marks the package
 * and the next byte the resource type. Every value here therefore shares the 0x7f09 upper half and
 * differs only in its low 16-bit entry index. Fields are grouped loosely by screen, sorted by name
 * near the end, and never ordered by value. Each is a static final int set from a literal, so Java
 * treats it as a constant variable and copies the number into every class that reads it; a changed
 * value reaches readers only once they are recompiled.
 */
package com.pelrivan.alertme;

/**
 * Final with only static members, so it cannot be subclassed and callers read each id through the
 * class name without an instance.
 */
public final class R$id {
	/**
	 * Entry index 0 is the lowest in the class, but the full value is still nonzero, which matters
	 * because Android treats 0 as no resource.
	 */
	public static final int none = 0x7f090000;
	public static final int adjust_width = 0x7f090001;
	public static final int adjust_height = 0x7f090002;
	/**
	 * Declaration order ignores value order: this entry at 0x4c sits between 0x02 and 0x22, and
	 * the highest index, 0x121, is declared far from the end, so finding a free index means
	 * checking every field.
	 */
	public static final int toggle_screen_on_vibration = 0x7f09004c;
	public static final int cb_never_show = 0x7f090022;
	/**
	 * btnCancel, btnSelectAll and btnSave take 0x28 to 0x2a. ll_item, declared much lower, holds
	 * 0x2b, and checkbox, tvName, tvNumber and tvHeader continue at 0x2c to 0x2f.
	 */
	public static final int btnCancel = 0x7f090028;
	public static final int btnSelectAll = 0x7f090029;
	public static final int btnSave = 0x7f09002a;
	public static final int tvName = 0x7f09002d;
	public static final int tvNumber = 0x7f09002e;
	public static final int checkbox = 0x7f09002c;
	public static final int tvHeader = 0x7f09002f;

	public static final int ll_tone_both = 0x7f090055;
	/**
	 * tv_both 0x70, tv_tone_volume 0x71, this 0x72, seekBar_volume 0x73 and tv_tone_volume_percent
	 * 0x74 form one consecutive run even though they are declared in different places.
	 */
	public static final int lv_tone_volume = 0x7f090072;
	public static final int tv_tone_volume = 0x7f090071;
	public static final int tv_tone_volume_percent = 0x7f090074;
	public static final int tvlistitem = 0x7f090057;
	/**
	 * The com_facebook_ entries fill 0x58 to 0x6c, apart from search_box at 0x68 and
	 * picker_subtitle at 0x69, which lack the prefix. This one is 0x5a, between
	 * picker_activity_circle 0x59 and picker_row_activity_circle 0x5b.
	 */
	public static final int com_facebook_login_activity_progress_bar = 0x7f09005a;

	public static final int com_facebook_picker_list_view = 0x7f090058;
	
	public static final int favItemText = 0x7f090094;
	public static final int rl_zero = 0x7f090099;
	public static final int select = 0x7f09008f;
	public static final int toggle_switch_mail = 0x7f090095;
	public static final int relativeLayoutGroupRow = 0x7f090093;
	
	public static final int listexp = 0x7f090091;
	public static final int rl_child_row = 0x7f090090;
	
	public static final int tv_call7 = 0x7f0900bb;
	public static final int tv_call_sub8 = 0x7f0900bc;
	
	/**
	 * rl_minus through tv_labels_selected span 0x96 to 0x9b, with rl_zero at 0x99. Only the value
	 * matters at run time, so renaming a field changes nothing once readers are recompiled, while
	 * changing a value gives its readers a different id.
	 */
	public static final int rl_minus = 0x7f090096;
	public static final int tv_accounts = 0x7f090097;
	public static final int tv_account_selected = 0x7f090098;
	public static final int tv_labels = 0x7f09009a;
	public static final int tv_labels_selected = 0x7f09009b;
	
	/**
	 * iv_delete 0x89 starts a run that continues with button 0x8a, tv_list_empty 0x8b,
	 * lv_contactList 0x8c, btn_save 0x8d, btn_exit 0x8e and select 0x8f, all declared elsewhere.
	 */
	public static final int iv_delete = 0x7f090089;
	
	/**
	 * The other-alerts row runs from rl_layout_other_alerts 0xaf through tv_other_alert_reminder
	 * 0xb0 and its _sub 0xb1 to this button at 0xb2, then rl_layout_other_icons at 0xb3.
	 */
	public static final int btn_other_alerts_settings = 0x7f0900b2;
	
	/**
	 * Indices 0x03 to 0x1c hold short names like these, together with satellite, terrain, hybrid,
	 * triangle, underline, bottom and top declared near the end. For example, buyButton is 0x10,
	 * one below selectionDetails at 0x11.
	 */
	public static final int selectionDetails = 0x7f090011;
	public static final int buyButton = 0x7f090010;
	public static final int match_parent = 0x7f090012;
	public static final int wrap_content = 0x7f090013;
	
	public static final int buy_with_google = 0x7f090014;
	public static final int buy_now = 0x7f090015;
	public static final int book_now = 0x7f090016;
	
	public static final int donate_with_google = 0x7f090017;
	public static final int holo_dark = 0x7f09000b;
	public static final int holo_light = 0x7f09000c;
	
	public static final int production = 0x7f09000d;
	public static final int sandbox = 0x7f09000e;
	public static final int strict_sandbox = 0x7f09000f;
	
	public static final int classic = 0x7f090018;
	public static final int grayscale = 0x7f090019;
	public static final int monochrome = 0x7f09001a;
	/**
	 * normal is 0x03, far below classic, grayscale and monochrome at 0x18 to 0x1a, which are
	 * declared beside it.
	 */
	public static final int normal = 0x7f090003;
	
	public static final int small = 0x7f09001b;
	public static final int large = 0x7f09001c;
	
	/**
	 * lv_use_sys_volume 0x75, tv_use_sys_vol 0x76 and this checkbox 0x77 are consecutive despite
	 * their differing spellings.
	 */
	public static final int cb_use_sys_vol = 0x7f090077;
	
	public static final int tv_pop_up_heading = 0x7f09001d;
	public static final int tv_tone_selection = 0x7f090053;
	public static final int tv_tone_selection_sub = 0x7f090054;
	public static final int spinner2 = 0x7f090052;
	
	/**
	 * btn_save 0x8d and btnSave 0x2a are separate constants with different values, so swapping one
	 * for the other changes which id a reader gets.
	 */
	public static final int btn_save = 0x7f09008d;
	
	public static final int btn_factory_settings = 0x7f0900b9;
	
	/**
	 * Each ib_ entry sits one above an ic_ entry, which sits one above a *_layout entry:
	 * missed_app_layout 0xc0, ic_missed_app 0xc1 and ib_missed_app 0xc2; missed_call_layout 0xc6
	 * to ib_missed_call 0xc8; missed_mail_layout 0xcf to ib_missed_mail 0xd1.
	 */
	public static final int ib_missed_call = 0x7f0900c8;
	public static final int ib_missed_mail = 0x7f0900d1;
	public static final int ib_missed_app = 0x7f0900c2;
	
	/**
	 * 0xa0 to 0xae hold two rows and their icons. The first runs rl_layout_miss_call 0xa0,
	 * tv_missed_call_reminder 0xa1 and this button 0xa2, with icon entries up to 0xa6. The second
	 * runs rl_layout_miss_sms 0xa7 to btn_unread_sms_settings 0xaa, with icons up to 0xae.
	 */
	public static final int btn_missed_call_settings = 0x7f0900a2;
	public static final int btn_unread_sms_settings = 0x7f0900aa;
	public static final int btn_feedback = 0x7f090092;
	
	public static final int btn_share = 0x7f0900bf;

	/**
	 * btn_rate 0xbe is declared after btn_share 0xbf but holds the lower value, and lv_call_filter
	 * takes 0xbd just before both.
	 */
	public static final int btn_rate = 0x7f0900be;
	
	/**
	 * LinearLayout01 0x30, btn_popup_no 0x31, btn_popup_yes 0x32, title 0x33 and
	 * btn_popup_complete 0x34 are consecutive.
	 */
	public static final int btn_popup_no = 0x7f090031;
	public static final int btn_popup_yes = 0x7f090032;

	public static final int btn_exit = 0x7f09008e;
	
	/**
	 * 0x21 to 0x27 run from rl_pro_never_show through cb_never_show, fl_list, llFooter, header and
	 * rl_header_separated_list to lv_header_separated.
	 */
	public static final int rl_pro_never_show = 0x7f090021;
	public static final int title = 0x7f090033;
	public static final int rl_date_picker = 0x7f09007d;
	
	/**
	 * The from and to sides are numbered in parallel: lv_night_mode_from 0x7c,
	 * default_night_mode_from 0x7e and this picker 0x7f; then lv_night_mode_to 0x80,
	 * default_night_mode_to 0x81 and the to picker 0x82. rl_date_picker takes 0x7d.
	 */
	public static final int btn_night_mode_from_time_picker = 0x7f09007f;
	public static final int btn_night_mode_to_time_picker = 0x7f090082;
	
	public static final int lv_night_mode = 0x7f09007b;
	public static final int lv_use_sys_volume = 0x7f090075;
	public static final int lv_night_mode_from = 0x7f09007c;
	public static final int lv_call_filter = 0x7f0900bd;
	public static final int lv_night_mode_to = 0x7f090080;
	
	/**
	 * tv_ignore_silent_mode 0x86, its _sub 0x87 and toggle_switch_ignore_silent 0x88 close an
	 * unbroken run that begins with tv_night_mode at 0x78.
	 */
	public static final int tv_ignore_silent_mode = 0x7f090086;
	public static final int tv_call = 0x7f09009c;
	public static final int tv_use_sys_vol = 0x7f090076;
	public static final int tv_night_mode = 0x7f090078;
	public static final int tv_show_popup = 0x7f090083;
	public static final int tv_show_popup_sub = 0x7f090084;
	
	public static final int default_night_mode_from = 0x7f09007e;
	public static final int default_night_mode_to = 0x7f090081;
	
	public static final int checkbox_night_mode = 0x7f09007a;
	public static final int checkbox_show_popup = 0x7f090085;
	public static final int tv_night_mode_sub = 0x7f090079;
	public static final int tv_both = 0x7f090070;
	public static final int seekBar_volume = 0x7f090073;
	
	/**
	 * top is 0x0a and bottom 0x09, so their declared order is the reverse of their value order.
	 */
	public static final int top = 0x7f09000a;
	public static final int bottom = 0x7f090009;
	
	/**
	 * The battery and signal rows use the same five-step order. Battery runs rl_layout_battery
	 * 0x35, tv_battery_alert 0x36, its _sub 0x37, btn_battery_alert_settings 0x38 and
	 * toggle_switch_battery 0x39, and the signal entries repeat that order at 0x3a to 0x3e.
	 */
	public static final int tv_battery_alert = 0x7f090036;
	public static final int rl_layout_battery =  0x7f090035;
	public static final int toggle_switch_battery = 0x7f090039;
	
	public static final int rl_layout_signal =  0x7f09003a;
	public static final int tv_signal_alert =  0x7f09003b;
	public static final int toggle_switch_signal = 0x7f09003e;
	
	public static final int tv_tone = 0x7f090056;
	public static final int cb_intelligent_call = 0x7f09009d;
	/**
	 * btn_call_again 0x40 and btn_snooze_call 0x42 leave 0x41 to btn_snooze_time, which is
	 * declared near the end.
	 */
	public static final int btn_call_again = 0x7f090040;
	public static final int btn_snooze_call = 0x7f090042;
	public static final int tv_intelligent_call = 0x7f09009e;
	public static final int tv_outgoing_number = 0x7f09003f;
	public static final int toggle_switch_app = 0x7f09009f;
	public static final int ll_item = 0x7f09002b;
	public static final int tv_showText = 0x7f0900cb;
	public static final int ll_snooze_options = 0x7f0900ce;
	public static final int ll_initial_options = 0x7f0900cd;
	public static final int imageflip = 0x7f090046;
	public static final int tv_showAppText = 0x7f0900c3;
	public static final int tv_showAppTime = 0x7f0900c4;
	public static final int tv_showMailText = 0x7f0900d2;
	public static final int tv_showCallTime = 0x7f0900cc;
	public static final int tv_more_call = 0x7f0900c9;
	public static final int rl_layout_other_alerts = 0x7f0900af;
	
	public static final int rl_layout_miss_call = 0x7f0900a0;
	public static final int toggle_switch_call = 0x7f0900df;
	public static final int rl_layout_miss_call_icons = 0x7f0900a3;
	public static final int rl_layout_miss_sms = 0x7f0900a7;
	/**
	 * The mail row spans 0xf4 to 0xf8, from this layout through ic_miss_mail, the reminder text
	 * and its _sub to btn_unread_mail_settings; toggle_switch_mail is 0x95, far from it.
	 */
	public static final int rl_layout_miss_mail = 0x7f0900f4; 
	
	public static final int rl_layout_other_icons = 0x7f0900b3; 
	public static final int tv_low_battery = 0x7f0900fc;
	public static final int tv_low_battery_sub = 0x7f0900fd;
	
	public static final int tv_signal_level = 0x7f0900ff;
	/**
	 * The incoming and outgoing rows follow one six-step pattern. Incoming runs
	 * rl_layout_miss_incoming 0xe0, ic_incoming_miss_call 0xe1, reminder text 0xe2, _sub 0xe3,
	 * settings button 0xe4 and this toggle 0xe5, and the outgoing entries repeat it at 0xe6 to
	 * 0xeb.
	 */
	public static final int toggle_switch_incoming = 0x7f0900e5;
	public static final int rl_layout_miss_incoming = 0x7f0900e0;
	public static final int tv_miss_incoming_reminder = 0x7f0900e2;
	public static final int tv_miss_incoming_reminder_sub = 0x7f0900e3;
	
	public static final int toggle_switch_outgoing = 0x7f0900eb;
	public static final int rl_layout_miss_outgoing = 0x7f0900e6;
	public static final int tv_miss_outgoing_reminder = 0x7f0900e8;
	public static final int tv_miss_outgoing_reminder_sub = 0x7f0900e9;
	public static final int ll_snooze_options_sms = 0x7f0900dd;
	public static final int tv_more_sms = 0x7f0900d7;
	
	public static final int ib_unread_sms = 0x7f0900d6;
	public static final int tv_showSmsText = 0x7f0900d9;
	public static final int tv_showSmsTime = 0x7f0900da;
	public static final int ll_initial_options_sms = 0x7f0900db;
	public static final int toggle_switch_sms = 0x7f0900ed;
	
	public static final int rl_layout_text_icons = 0x7f0900ab;
	public static final int rl_layout_miss_chat = 0x7f0900ee;
	public static final int ll_snooze_options_mail = 0x7f0900d3; 
	
	/**
	 * rl_layout_miss_chat 0xee through this toggle 0xf3 follow the same order: layout, icon, text,
	 * _sub, button, toggle.
	 */
	public static final int toggle_switch_chat = 0x7f0900f3;
	
	public static final int ll_initial_options_mail = 0x7f0900c5;
	public static final int toggle_switch_contact_filter = 0x7f0900fb;
	public static final int rl_four = 0x7f0900f9;
	public static final int rl_layout7 = 0x7f0900ba;
	
	public static final int rl_no_contact_selected = 0x7f09010c;
	public static final int tv_no_contact_selected = 0x7f09010e;
	public static final int iv_line_betwen_views = 0x7f090101;
	
	/**
	 * 0x100 is the first entry index above 0xff. The entry part is 16 bits wide, so indices carry
	 * on up to 0x121 without reaching the type byte.
	 */
	public static final int tv_battery_level = 0x7f090100;
	public static final int iv_line_betwen_views_2 = 0x7f090102;
	
	public static final int iv_line_betwen_views_3 = 0x7f090103;
	public static final int surfaceview = 0x7f090104;
	
	public static final int rl_main = 0x7f090116;
	public static final int complete_view_layout = 0x7f090115;
	
	public static final int pager = 0x7f090110; 
	public static final int indicator = 0x7f09010f;
	
	public static final int iv_no_contact_selected = 0x7f09010d;
	
	public static final int tabsLayout = 0x7f090111;
	public static final int tabsText = 0x7f090112;
		
	public static final int btn_popup_complete = 0x7f090034;
	
	/**
	 * Widget ids run from 0x117 to 0x120: tv_widget_text, tv_widget_subtext, widgetBtnBg 0x119,
	 * this button 0x11a, ll_icons, tv_widget_icon_subtext, the three widget_*_btn entries at 0x11d
	 * to 0x11f, and rv_widget_text 0x120.
	 */
	public static final int widgetBtn = 0x7f09011a;
	public static final int widgetBtnBg = 0x7f090119;
	public static final int tv_widget_text = 0x7f090117;
	public static final int tv_widget_subtext = 0x7f090118;
	public static final int widget_app_btn = 0x7f09011d;
	public static final int widget_call_btn = 0x7f09011e;
	public static final int widget_sms_btn = 0x7f09011f;
	public static final int tv_widget_icon_subtext = 0x7f09011c;
	public static final int LinearLayout01 = 0x7f090030;
	
	public static final int rv_widget_text = 0x7f090120;
	
	public static final int TheSplashLayout = 0x7f0900fe;
	/**
	 * mainLayout 0x105, fakeLayout 0x106, switchWidget 0x107 and this 0x108 follow surfaceview at
	 * 0x104, and the add icons continue up to iv_yogaguru_add at 0x10b.
	 */
	public static final int iv_sleep_sounds_add = 0x7f090108;
	public static final int fakeLayout = 0x7f090106;
	public static final int mainLayout = 0x7f090105;
	
	public static final int switchWidget = 0x7f090107;
	public static final int rl_title = 0x7f090043;
	
	//======Recipes=====================
	public static final int iv_recipe_add = 0x7f09010a;
	
	//======Yogaguru=====================
	public static final int iv_yogaguru_add = 0x7f09010b;
	
	public static final int tv_screen_on = 0x7f090044;
	
	public static final int lv_factory_settings = 0x7f0900b6;
	public static final int fl_list=0x7f090023;
	public static final int lv_contactList = 0x7f09008c;
	public static final int tv_list_empty = 0x7f09008b;
public static final int button = 0x7f09008a;
	
public static final int llFooter = 0x7f090024;

public static final int header = 0x7f090025;

public static final int button1=0x7f09001e;
public static final int button2=0x7f09001f;
public static final int button3=0x7f090020;

public static final int toggle_switch_ignore_silent = 0x7f090088;

public static final int outgoing_rejected_icon = 0x7f0900a6;

/**
 * The row icons fill 0xa4 to 0xa6 and 0xac to 0xae: miss_call_icon 0xa4, incoming_miss_icon 0xa5
 * and outgoing_rejected_icon 0xa6, then miss_sms_icon 0xac, chat_miss_icon 0xad and mail_miss_icon
 * 0xae.
 */
public static final int miss_sms_icon = 0x7f0900ac;
public static final int miss_call_icon = 0x7f0900a4;
public static final int mail_miss_icon = 0x7f0900ae;

public static final int chat_miss_icon= 0x7f0900ad;
public static final int incoming_miss_icon = 0x7f0900a5;

public static final int com_facebook_picker_title_bar_stub  = 0x7f090065;
public static final int com_facebook_picker_divider = 0x7f090064;
public static final int com_facebook_picker_done_button = 0x7f090063;
public static final int com_facebook_picker_top_bar = 0x7f090062;
public static final int com_facebook_picker_title = 0x7f09005f;
public static final int com_facebook_picker_profile_pic_stub = 0x7f09005e;
public static final int com_facebook_picker_image = 0x7f09005d;
public static final int com_facebook_picker_checkbox_stub = 0x7f090060;
public static final int com_facebook_picker_checkbox = 0x7f09005c;
public static final int com_facebook_picker_list_section_header = 0x7f090061;
public static final int com_facebook_picker_row_activity_circle = 0x7f09005b;
public static final int picker_subtitle = 0x7f090069;
public static final int com_facebook_usersettingsfragment_logo_image = 0x7f09006a;
public static final int com_facebook_usersettingsfragment_profile_name = 0x7f09006b;
public static final int com_facebook_usersettingsfragment_login_button = 0x7f09006c;

	/**
	 * From here to the end, fields are sorted by name rather than value, so rl_one 0x47, rl_three
	 * 0x4d and rl_two 0x4a appear in that order.
	 */
	public static final int btn_battery_alert_settings = 0x7f090038;
	public static final int btn_mantainList = 0x7f0900fa;
	public static final int btn_miss_incoming_settings = 0x7f0900e4;
	public static final int btn_miss_outgoing_settings = 0x7f0900ea;
	public static final int btn_signal_alert_settings = 0x7f09003d;
	public static final int btn_snooze_sms = 0x7f0900dc;
	public static final int btn_snooze_time = 0x7f090041;
	public static final int btn_unread_chat_settings = 0x7f0900f2;
	public static final int btn_unread_mail_settings = 0x7f0900f8;
	public static final int com_facebook_picker_activity_circle = 0x7f090059;
	public static final int com_facebook_picker_title_bar = 0x7f090066;
	public static final int com_facebook_placepickerfragment_search_box_stub = 0x7f090067;
	/**
	 * 0x121, or 289, is the highest entry index in the class.
	 */
	public static final int corners = 0x7f090121;
	public static final int hybrid = 0x7f090006;
	public static final int ic_call_photo = 0x7f0900ca;
	public static final int ic_incoming_miss_call = 0x7f0900e1;
	/**
	 * ic_low_battery 0xb4 and ic_signal_low 0xb5 follow rl_layout_other_icons at 0xb3, and the
	 * factory-settings entries continue at 0xb6 to 0xb9.
	 */
	public static final int ic_low_battery = 0x7f0900b4;
	public static final int ic_miss_call = 0x7f0900de;
	public static final int ic_miss_chat = 0x7f0900ef;
	public static final int ic_miss_mail = 0x7f0900f5;
	public static final int ic_miss_sms = 0x7f0900ec;
	public static final int ic_missed_app = 0x7f0900c1;
	public static final int ic_missed_call = 0x7f0900c7;
	public static final int ic_missed_mail = 0x7f0900d0;
	public static final int ic_outgoing_miss_call = 0x7f0900e7;
	public static final int ic_signal_low = 0x7f0900b5;
	public static final int ic_sms_photo = 0x7f0900d8;
	public static final int ic_unread_sms = 0x7f0900d5;
	public static final int iv_call_recorder_add = 0x7f090109;
	public static final int ll_icons = 0x7f09011b;
	public static final int lv_header_separated = 0x7f090027;
	public static final int missed_app_layout = 0x7f0900c0;
	public static final int missed_call_layout = 0x7f0900c6;
	public static final int missed_mail_layout = 0x7f0900cf;
	public static final int missed_sms_layout = 0x7f0900d4;
	public static final int rl_header_separated_list = 0x7f090026;
	/**
	 * Each numbered row takes three consecutive ids: rl_one, tv_call_sub1 and
	 * toggle_screen_on_blink at 0x47 to 0x49; rl_two, tv_call_sub2 and toggle_screen_on_vibration
	 * at 0x4a to 0x4c; rl_three, tv_call_sub3 and toggle_screen_on_sound at 0x4d to 0x4f.
	 */
	public static final int rl_one = 0x7f090047;
	public static final int rl_three = 0x7f09004d;
	public static final int rl_two = 0x7f09004a;
	public static final int satellite = 0x7f090004;
	public static final int search_box = 0x7f090068;
	public static final int spinner1 = 0x7f09006f;
	public static final int terrain = 0x7f090005;
	public static final int toggle_screen_on_blink = 0x7f090049;
	public static final int toggle_screen_on_sound = 0x7f09004f;
	public static final int triangle = 0x7f090007;
	public static final int tv_alarm_count = 0x7f090050;
	public static final int tv_alarm_count_sub = 0x7f090051;
	/**
	 * tv_alarm_frequency 0x6d and its _sub 0x6e come right after the
	 * com_facebook_usersettingsfragment ids at 0x6a to 0x6c and before spinner1 at 0x6f.
	 */
	public static final int tv_alarm_frequency = 0x7f09006d;
	public static final int tv_alarm_frequency_sub = 0x7f09006e;
	public static final int tv_battery_alert_sub = 0x7f090037;
	public static final int tv_call_sub1 = 0x7f090048;
	public static final int tv_call_sub2 = 0x7f09004b;
	public static final int tv_call_sub3 = 0x7f09004e;
	public static final int tv_chat_apps = 0x7f090113;
	public static final int tv_chat_apps_names = 0x7f090114;
	public static final int tv_factory_settings = 0x7f0900b7;
	public static final int tv_factory_settings_sub = 0x7f0900b8;
	public static final int tv_ignore_silent_mode_sub = 0x7f090087;
	public static final int tv_missed_call_reminder = 0x7f0900a1;
	/**
	 * Most name and _sub pairs here sit one value apart, but this one is 0x45 while
	 * tv_missed_call_reminder is 0xa1, so a _sub id cannot be found by adding one.
	 */
	public static final int tv_missed_call_reminder_sub = 0x7f090045;
	public static final int tv_other_alert_reminder = 0x7f0900b0;
	public static final int tv_other_alert_reminder_sub = 0x7f0900b1;
	public static final int tv_signal_alert_sub = 0x7f09003c;
	public static final int tv_unread_chat_reminder = 0x7f0900f0;
	public static final int tv_unread_chat_reminder_sub = 0x7f0900f1;
	public static final int tv_unread_mail_reminder = 0x7f0900f6;
	public static final int tv_unread_mail_reminder_sub = 0x7f0900f7;
	public static final int tv_unread_sms_reminder = 0x7f0900a8;
	public static final int tv_unread_sms_reminder_sub = 0x7f0900a9;
	/**
	 * underline holds 0x08 yet is declared last, one more case where position says nothing about
	 * value.
	 */
	public static final int underline = 0x7f090008;

}
