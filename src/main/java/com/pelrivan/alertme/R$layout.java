/*
 * Maps layout names to int resource ids that share the 0x7f03 upper half. The 63 fields are
 * declared in ASCII name order, and each one's low 16 bits equal its position in that list, from
 * activity_finish_time at 0x00 to widgetlayout_small at 0x3e. Like the view ids, each is a
 * constant variable whose value is copied into readers at compile time.
 */
package com.pelrivan.alertme;

/**
 * Final with only static fields, so readers use the ids through the class name.
 */
public final class R$layout {
	public static final int activity_finish_time=0x7f030000;
	public static final int activity_icons=0x7f030001;
	public static final int activity_main=0x7f030002;
	public static final int add_anytime_contact=0x7f030003;
	public static final int add_anytime_contact_list_item=0x7f030004;
	public static final int add_anytime_list_item_header=0x7f030005;
	public static final int alert_dialog_accessibility=0x7f030006;
	public static final int alert_dialog_buy=0x7f030007;
	public static final int alert_dialog_other_alerts=0x7f030008;
	public static final int alert_dialog_outgoing_missed=0x7f030009;
	public static final int alert_dialog_popup_info=0x7f03000a;
	public static final int alert_dialog_quick_info=0x7f03000b;
	public static final int alert_dialog_rate=0x7f03000c;
	public static final int alert_dialog_reset_factory=0x7f03000d;
	public static final int battery_setting_screen=0x7f03000e;
	public static final int child_list_faqs=0x7f03000f;
	/**
	 * The com_facebook_ layouts occupy 0x10 to 0x1c, thirteen consecutive entries between
	 * child_list_faqs and common_preference_settings.
	 */
	public static final int com_facebook_friendpickerfragment=0x7f030010;
	public static final int com_facebook_login_activity_layout=0x7f030011;
	public static final int com_facebook_picker_activity_circle_row=0x7f030012;
	public static final int com_facebook_picker_checkbox=0x7f030013;
	public static final int com_facebook_picker_image=0x7f030014;
	public static final int com_facebook_picker_list_row=0x7f030015;
	public static final int com_facebook_picker_list_section_header=0x7f030016;
	public static final int com_facebook_picker_search_box=0x7f030017;
	public static final int com_facebook_picker_title_bar=0x7f030018;
	public static final int com_facebook_picker_title_bar_stub=0x7f030019;
	public static final int com_facebook_placepickerfragment=0x7f03001a;
	public static final int com_facebook_placepickerfragment_list_row=0x7f03001b;
	public static final int com_facebook_usersettingsfragment=0x7f03001c;
	public static final int common_preference_settings=0x7f03001d;
	/**
	 * contact_list 0x1e and contact_screen 0x1f come before contactlist_dialog 0x20 because '_'
	 * sorts before 'l' in ASCII.
	 */
	public static final int contact_list=0x7f03001e;
	public static final int contact_screen=0x7f03001f;
	public static final int contactlist_dialog=0x7f030020;
	public static final int faq_list_screen=0x7f030021;
	public static final int group_row_faqs=0x7f030022;
	public static final int in_app_layout=0x7f030023;
	public static final int mail_setting_screen=0x7f030024;
	public static final int main=0x7f030025;
	public static final int main_tabhost=0x7f030026;
	public static final int miss_app_popup_layout=0x7f030027;
	public static final int miss_call_popup_layout=0x7f030028;
	public static final int miss_mail_popup_layout=0x7f030029;
	public static final int miss_sms_popup_layout=0x7f03002a;
	public static final int missed_call_screen=0x7f03002b;
	public static final int missed_text_screen=0x7f03002c;
	/**
	 * missedcall_setting_screen 0x2d follows missed_text_screen 0x2c for the same reason: '_'
	 * sorts before 'c'.
	 */
	public static final int missedcall_setting_screen=0x7f03002d;
	public static final int other_alerts_screen=0x7f03002e;
	public static final int popup_screen=0x7f03002f;
	public static final int preference=0x7f030030;
	public static final int preference_widget_switch=0x7f030031;
	public static final int promotion_screen=0x7f030032;
	public static final int rejected_setting_screen=0x7f030033;
	public static final int selected_contact=0x7f030034;
	public static final int selected_contact_list_item=0x7f030035;
	public static final int signal_setting_screen=0x7f030036;
	public static final int simple_tabs=0x7f030037;
	public static final int splash=0x7f030038;
	public static final int tabs_bg=0x7f030039;
	public static final int unreadchat_setting_screen=0x7f03003a;
	public static final int unreadsms_setting_screen=0x7f03003b;
	/**
	 * The three widget layouts are the last entries, 0x3c to 0x3e, with widgetlayout first because
	 * a shorter prefix sorts before its extensions.
	 */
	public static final int widgetlayout=0x7f03003c;
	public static final int widgetlayout_long=0x7f03003d;
	public static final int widgetlayout_small=0x7f03003e;
}
