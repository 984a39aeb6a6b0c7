/*
 * Static date helpers built on java.util Calendar and SimpleDateFormat, plus a few ThreeTenBP
 * LocalDate conversions and the pickers the app shows. Each call creates its own formatter, so no
 * formatter state is shared between calls. Patterns are read in the default locale unless one is
 * passed, and times in the default time zone. String comparisons go through toMillis, and picker
 * results reach the caller through DatePickerListener, PickerDateListener, WheelDateListener and
 * OptionWheelListener. Failure handling differs by method: results include null, -1, 0, "0", "" or
 * a placeholder, and some methods throw.
 */
package com.zalterix.cloud.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zalterix.pickview.TimePickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class DateUtils {

	/**
	 * 按照指定的格式，将当前时间转字符串
	 */
	public static String formatNow(String pattern) {
		return formatMillis(pattern, System.currentTimeMillis());
	}

	public static String formatDate(Date date, String sdf) {
		return new SimpleDateFormat(sdf).format(date);
	}

	public static String formatDateTime(org.threeten.bp.LocalDate date,String sdf){
		// The pattern may only use date fields, because a LocalDate has no time of day to format.
		return date.format(org.threeten.bp.format.DateTimeFormatter.ofPattern(sdf));
	}

	/**
	 * 按照指定的格式，字符串转日期
	 */
	public static Date parseDate(String date, String format) {
		// The ParsePosition overload of parse does not throw. It returns null when nothing matches
		// and ignores any text after the part it parsed, so callers must handle a null Date.
		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		// 从给定字符串的解析开始
		return formatter.parse(date, pos);
	}

	public static String padZero(int x) {
		// Example: 7 gives "07" and 12 gives "12"; DatePickerListener uses this for the one-based
		// month and day.
		return x < 10 ? "0" + x : x + "";
	}

	/**
	 * 利用{@link SimpleDateFormat#format(Date)}输出指定日期的指定格式字符串
	 *
	 * @param format 格式
	 * @param millis 待格式化日期的毫秒数
	 * @return 格式化后的日期字符串
	 */
	public static String formatMillis(String format, long millis) {
		DateFormat df = new SimpleDateFormat(format);
		return df.format(new Date(millis));
	}

	/**
	 * 将日期字符串转换为毫秒数，若该字符串为空则返回系统毫秒数
	 */
	public static long toMillis(String format, String date) {

		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Stays -1 when date is not blank but fails to parse; a blank date yields the current time
		// instead.
		long l = -1;
		try {
			if (StringUtils2.isBlank(date))
				l = System.currentTimeMillis();
			else {
				Date d = sdf.parse(date);
				Calendar cl = Calendar.getInstance(); // 得到日历
				cl.setTime(d);
				l = cl.getTimeInMillis();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * 将日期字符串从一种格式转换为另一种格式，为空时返回“暂无”
	 */
	public static String convertDateFormat(String date, String format,
			String fit) {
		// A blank date returns the placeholder before any parsing.
		if (StringUtils2.isBlank(date))
			return "暂无";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = null;
		// Strict parsing rejects out-of-range fields, so day 32 or month 13 fails and the method
		// returns "" instead of rolling into the next month.
		sdf.setLenient(false);
		try {
			d = sdf.parse(date);
			return new SimpleDateFormat(fit).format(d);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

	}


	/**
	 * 获取当前年份
	 */
	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH);
	}

	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 弹出日期选择器
	 */
	public static void showDatePicker(Context mContext, int year, int month,
			int day, final String fit, boolean onlyYearAndMonth,
			long minDateMillis, OnStringSelectListener onStringSelectListener) {
		// month is zero-based, as DatePickerDialog expects; the listener adds one before
		// formatting and uses fit as the separator between the parts.
		DatePickerDialog dpd = new DatePickerDialog(mContext,
				DatePickerListener.create(fit, onlyYearAndMonth, onStringSelectListener), year, month, day);
		// Days before minDateMillis cannot be picked.
		dpd.getDatePicker().setMinDate(minDateMillis);
		dpd.show();
	}

	/**
	 * 获取日期对应的星期
	 * 
	 * @param date 日期
	 * @return 星期
	 */
	public static String getChineseWeekday(String date) {

		// Expects yyyy-MM-dd text.
		Date d = DateUtils.parseDate(date, "yyyy-MM-dd");
		String[] weeks = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四",
				"星期五", "星期六" };
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes weeks
		// from 0 to 6; a Wednesday gives index 3.
		int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (index < 0) {
			index = 0;
		}
		return weeks[index];

	}

	/**
	 * 返回某时间段是当年的第几星期
	 */
	public static int getWeekOfYear(String date) throws ParseException {
		Calendar c = Calendar.getInstance();
		// The single-letter pattern parses both padded and unpadded month and day, and any failure
		// reaches the caller as ParseException.
		DateFormat df = new SimpleDateFormat("yyyy-M-d");
		Date d = df.parse(date);
		c.setTime(d);

		// Week numbering follows the default locale's first day of week and its minimal days in
		// the first week.
		return c.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 根据给定日期，确定一周的起始日期 指定一个date，返回一个2元素的日期字符串数组 (避免不同的地方各自单独算，造成算法不一致，返回的字符串格式为 ‘yyyy-MM-dd’)
	 * 
	 * @param date 周内的某一天
	 * @param firstDayOfWeek 起始日期
	 * @return 返回两个元素，0为起始日期，1为结束日期
	 */
	public static String[] getWeekRange(Date date, int firstDayOfWeek) {

		String[] range = new String[2];
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.setFirstDayOfWeek(firstDayOfWeek);

		// The offset added below moves to the chosen first day. With firstDayOfWeek MONDAY (2) and
		// a Wednesday (4) the date moves by -2, and adding 6 afterwards gives the Sunday.
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		// 想周几,这里就传几Calendar.MONDAY（TUESDAY...）
		cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayOfWeek);
		range[0] = format.format(cal.getTime());

		cal.add(Calendar.DAY_OF_MONTH, 6);

		range[1] = format.format(cal.getTime());

		return range;
	}

	/**
	 * 给定日期所在月的起止日期（'yyyy-MM-dd'），月从 firstDayOfMonth 日起算
	 */
	public static String[] getMonthRange(Date date, int firstDayOfMonth) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// With firstDayOfMonth 1 the range is the whole calendar month; with 26 it runs from the
		// 26th to the 25th of the next month.
		cal.set(Calendar.DAY_OF_MONTH, firstDayOfMonth);
		String start = format.format(cal.getTime());
		// Adding a month and then stepping back one day gives the day before the next period
		// starts.
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.DAY_OF_MONTH, -1);
		return new String[]{start, format.format(cal.getTime())};
	}

	/**
	 * 根据年份和周数返回这一周的第一天（周日）日期
	 * 
	 * @param year 年份
	 * @param week 第几周
	 * @return 这一周的周日日期
	 */
	public static String getWeekStart(int year, int week) {
		Calendar calendar = Calendar.getInstance();
		// With Sunday as the first day, setting DAY_OF_WEEK to SUNDAY below lands on the first day
		// of the numbered week.
		calendar.setFirstDayOfWeek(Calendar.SUNDAY);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.WEEK_OF_YEAR, week);
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		// Logs the resolved fields; MONTH here is zero-based.
		LogUtil.info("getWeekDate  " + calendar.get(Calendar.YEAR) + " "
				+ calendar.get(Calendar.MONTH) + "  "
				+ calendar.get(Calendar.DAY_OF_MONTH));
		return formatDate(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 根据年份和周数返回这一周的周六日期
	 * 
	 * @param year 年份
	 * @param week 第几周
	 * @return 周六日期
	 */
	public static String getWeekEnd(int year, int week) {
		Calendar calendar = Calendar.getInstance();
		// Unlike getWeekStart, the first day of week stays at the default locale's value, which
		// decides both how weeks are numbered and which Saturday belongs to the given week.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.WEEK_OF_YEAR, week);
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		return formatDate(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 获得两个时间间的小时差
	 * 
	 * @param beginDate 开始时间
	 * @param endDate 结束时间(注：这里结束时间需要大于开始时间)
	 * @return 两个时间间的小时差
	 */
	public static String getHoursBetween(String beginDate, String endDate, String format) {
		// 按照传入的格式生成一个simpledateformate对象
		SimpleDateFormat sd = new SimpleDateFormat(format);
		String returnValue = "0";

		Date begin = null;
		Date end = null;
		try {
			begin = (Date) sd.parse(beginDate);
			end = (Date) sd.parse(endDate);
			long beginTime = begin.getTime();
			long endTime = end.getTime(); // 获取时间的毫秒时间
			long betweenTime = endTime - beginTime; // 相差毫秒数
			// Whole hours only: the long division truncates before the double is stored, so a
			// 90-minute gap gives 1.0.
			double betweenHour = betweenTime / (1000 * 60 * 60);
			long betweenMin2 = (long)((double)betweenTime / (double)(1000 * 60));
			// removeHour is the whole hours expressed in minutes, so betweenMin2 - removeHour is
			// the leftover minutes: 30 for a 90-minute gap.
			long removeHour = (long)(betweenHour * 60.0);
			// 不足一小时的剩余分钟数
			long remainMin = betweenMin2 - removeHour;

			if (betweenTime < 0) {
				returnValue = "0";

			} else {
				// Leftover minutes from 30 to 59 add half an hour, so 90 minutes gives "1.5" and
				// 140 minutes gives "2.0". Negative gaps return "0", and a parse failure also
				// leaves "0".
				if (30 <= remainMin && remainMin <= 59)
					returnValue = String.valueOf(betweenHour + 0.5);
				else
					returnValue = String.valueOf(betweenHour);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return returnValue;

	}

	/**
	 * 获得两个时间间的分钟差
	 * 
	 * @param beginDate 开始时间
	 * @param endDate 结束时间(注：这里结束时间需要大于开始时间)
	 * @return 两个时间间的分钟差
	 */
	public static long getMinutesBetween(String beginDate, String endDate, String format) {
		// 按照传入的格式生成一个simpledateformate对象
		DateFormat sd = new SimpleDateFormat(format);
		long returnValue = 0;

		Date date = null;
		Date endD = null;
		try {
			date = (Date) sd.parse(beginDate);
			endD = (Date) sd.parse(endDate);
			long date1 = date.getTime();
			long date2 = endD.getTime();
			// 一分钟的毫秒数
			long nm = 1000 * 60;

			// Dividing by 60000 truncates toward zero, so 90 seconds gives 1 and an end before the
			// start gives a negative count; a parse failure returns 0.
			long diff = date2 - date1;
			// 获得两个时间的毫秒时间差异
			returnValue = diff / nm;
			// 计算差多少分钟
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	public static int getDaysBetween(String begin, String end, String format) {

		long betweenDay = 0;

		Date beginDate = parseDate(begin, format);
		Date endDate = parseDate(end, format);

		long beginTime = beginDate.getTime();
		long endTime = endDate.getTime(); // 获取时间的毫秒时间
		long betweenTime = endTime - beginTime; // 相差毫秒数
		// Truncates to whole 24-hour periods, so 47 hours apart gives 1 day.
		betweenDay = betweenTime / (1000 * 60 * 60 * 24); // 相差天数

		return (int) (betweenDay);

	}

	/**
	 * 将字符串按格式解析为日期时间对象
	 *
	 * @param dateStr 日期字符串
	 * @param formatStr 格式字符串
	 * @return 日期时间对象
	 */
	public static org.threeten.bp.LocalDate parseJodaDateTime(String dateStr, String formatStr) {
		// LocalDate.parse throws DateTimeParseException when the text does not fit the pattern,
		// rather than returning null.
		return org.threeten.bp.LocalDate.parse(dateStr, org.threeten.bp.format.DateTimeFormatter.ofPattern(formatStr));
	}

	public static org.threeten.bp.LocalDate toJodaDateTime(Date date, String formatStr) {
		// Converts through text in formatStr, so formatStr must hold year, month and day, and any
		// time of day in date is dropped.
		String dateStr = formatDate(date, formatStr);
		return parseJodaDateTime(dateStr, formatStr);

	}

	public static Date toDate(org.threeten.bp.LocalDate date, String formatStr) {
		// Converts through text. With date-only fields the result is midnight in the default time
		// zone, and it is null if parseDate cannot read the text back.
		String dateStr = formatDateTime(date, formatStr);
		return parseDate(dateStr, formatStr);
	}


	/**
	 * 取到离当前月以前的6个月月份
	 * 
	 * @param date 当前时间
	 * @return 6个月的集合(日期字符串格式是yyyy-MM)
	 */
	public static List<String> getRecentMonths(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		List<String> list1 = new ArrayList<String>();

		// Six entries, newest first, starting with the month of date itself; a March date gives
		// March back to the previous October.
		for (int i = 0; i < 6; i++) {
			String d = formatDate(cal.getTime(), "yyyy-MM");
			list1.add(d);
			cal.add(Calendar.MONTH, -1);
		}
		return list1;
	}

	/**
	 * 传入的日期是否是今天或以后
	 */
	public static boolean isTodayOrLater(String date) {
		String today = DateUtils.formatDate(new Date(), "yyyyMMdd");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		Date d1 = null;
		try {
			d1 = sdf.parse(date);
			// d2 is midnight of the current day, so a date string equal to today compares equal
			// and returns true.
			Date d2 = parseDate(today, "yyyyMMdd");
			if (d1.compareTo(d2) >= 0)
				return true;

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Reached when the date is earlier than today or fails to parse.
		return false;
	}

	/**
	 * day 是否晚于 compareDay？
	 */
	public static boolean isBefore(String day, String compareDay, String format) {

		// True only when day is strictly later than compareDay in millis. Through toMillis, a
		// blank string counts as now and an unparsable one as -1.
		long max = toMillis(format, day);
		long min = toMillis(format, compareDay);
		return max > min;
	}

	/**
	 * day 是否不早于 compareDay？
	 */
	public static boolean isNotAfter(String day, String compareDay, String format) {

		// Same comparison as isBefore, except that equal times also return true.
		long max = toMillis(format, day);
		long min = toMillis(format, compareDay);
		return max >= min;
	}

	public static void showDatePicker(Context context, Calendar selectedDate,
			boolean isshowdatetime, OnDateSelectListener onStringSelectListener) {

		// 设置日期启始时间
		Calendar startDate = Calendar.getInstance();
		// Calendar months are zero-based, so 0 here and 11 below are the first and last month of
		// their years; the time fields keep the current time.
		startDate.set(2013, 0, 23);

		// 设置日期末尾时间
		Calendar endDate = Calendar.getInstance();
		endDate.set(2107, 11, 28);

		// The six flags line up with the six labels. The first three, labelled year, month and
		// day, are always shown, and isshowdatetime adds the next two unlabelled columns.
		boolean[] flag = { true, true, true, false, false, false };
		if (isshowdatetime) {
			flag = new boolean[] { true, true, true, true, true, false };
		}

		// The picked Date goes unchanged to the listener through PickerDateListener.
		TimePickerView.Builder pvTime = new TimePickerView.Builder(context, PickerDateListener.create(onStringSelectListener));
		pvTime.setType(flag)
				.setLabel("年", "月", "日", "", "", "")
				.setCyclic(false) // 设置是否循环滚动
				.setDividerColor(Color.parseColor("#CFCFCF"))
				.setContentSize(21)
				.setBgColor(Color.parseColor("#F0EFF5"))
				.setTitleBgColor(Color.parseColor("#FFFFFF"))
				.setSubmitColor(Color.parseColor("#518CF0"))
				.setCancelColor(Color.parseColor("#518CF0"))
				.setDate(selectedDate)
				.setRangeDate(startDate, endDate)
				.setDecorView((ViewGroup) null)
				.build().show();

	}

	public static void showDateWheelWithOptions(Context context, Calendar selectedDate,
			boolean isShowDateTime, boolean isWheelDate, boolean canClickToday, OnDateSelectListener onStringSelectListener) {


		Calendar startDate = Calendar.getInstance();  // 设置日期启始时间
		if (!canClickToday) {
			// Moves the earliest selectable moment to the same time tomorrow, so today cannot be
			// chosen.
			startDate.add(Calendar.DAY_OF_MONTH, 1);  // 设置开始时间+1day
		}


		Calendar endDate = Calendar.getInstance(); // 设置日期末尾时间
		endDate.set(2107, 11, 28);

		// isWheelDate selects the date wheel, handled by WheelDateListener. Otherwise only the
		// fourth and fifth columns show, without labels, and results go through
		// OptionWheelListener; both use the same range.
		if (isWheelDate) {
			boolean[] flag = {true, true, true, false, false, false};
			if (isShowDateTime) {
				flag = new boolean[]{true, true, true, true, true, false};
			}

			TimePickerView.Builder pvTime = new TimePickerView.Builder(context, WheelDateListener.create(onStringSelectListener));
			pvTime.setType(flag)
					.setLabel("年", "月", "日", "", "", "")
					.setCyclic(false) // 设置是否循环滚动
					.setDividerColor(Color.parseColor("#CFCFCF"))
					.setContentSize(21)
					.setBgColor(Color.parseColor("#F0EFF5"))
					.setTitleBgColor(Color.parseColor("#FFFFFF"))
					.setSubmitColor(Color.parseColor("#518CF0"))
					.setCancelColor(Color.parseColor("#518CF0"))
					.setDate(selectedDate)
					.setRangeDate(startDate, endDate)
					.setDecorView((ViewGroup) null)
					.build().show();
		} else {
			TimePickerView.Builder pvOptions = new TimePickerView.Builder(context, OptionWheelListener.create(onStringSelectListener));
			pvOptions
					.setType(new boolean[]{false, false, false, true, true, false})
					.setLabel("", "", "", "", "", "")
					.setCyclic(false) // 设置是否循环滚动
					.setDividerColor(Color.parseColor("#CFCFCF"))
					.setContentSize(21)
					.setBgColor(Color.parseColor("#F0EFF5"))
					.setTitleBgColor(Color.parseColor("#FFFFFF"))
					.setSubmitColor(Color.parseColor("#518CF0"))
					.setCancelColor(Color.parseColor("#518CF0"))
					.setDate(selectedDate)
					.setLineSpacingMultiplier(1.2f)
					.setRangeDate(startDate, endDate)
					.setDecorView((ViewGroup) null)
					.build().show();
		}
	}


	/**
	 * Receives the picked date as formatted text from DatePickerListener.
	 */
	public interface OnStringSelectListener {
		void onStringSelected(String datetime);
	}

	/**
	 * Receives the picked Date from the wheel pickers.
	 */
	public interface OnDateSelectListener {
		void onDateSelected(Date date);
	}


	/**
	 * 通过傳入的年份，和月份，得到这个月第一天的日期返回值样式：2015-03-01
	 */
	public static String getMonthFirstDay(int year, int month) {
		// 获取Calendar
		Calendar calendar = Calendar.getInstance();

		// 设置年份
		calendar.set(Calendar.YEAR, year);
		// 设置月份
		calendar.set(Calendar.MONTH, month - 1);// 注意calendar的月份是从0开始计算

		// 获取某月最小天数
		int firstDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);

		// 设置日历中月份的最小天数
		calendar.set(Calendar.DAY_OF_MONTH, firstDay);
		return formatDate(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 通过传入的年份和月份，得到这个月的最后一天的日期
	 *
	 * @return yyyy-MM-dd 格式的日期
	 */
	public static String getMonthLastDay(int year, int month) {
		// 获取Calendar
		Calendar calendar = Calendar.getInstance();
		// 设置年份
		calendar.set(Calendar.YEAR, year);
		// Setting day 1 before the month keeps a current day-of-month such as 31 from pushing a
		// shorter target month into the next one when the fields are resolved, so getActualMaximum
		// reads the intended month.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 设置月份
		calendar.set(Calendar.MONTH, month - 1);// 注意calendar的月份是从0开始计算
		// Example: month 2 gives 28 or 29 depending on whether the year is a leap year.
		int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, lastDay);

		return formatDate(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 取得当月天数
	 */
	public static int getDaysInMonth(Date day) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		// Length of the month containing day, from 28 to 31.
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 获得今天是本月的第几天
	 */
	public static int getDayOfMonth() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Keeps the current time of day and moves one day forward or back.
	 */
	public static Date getAdjacentDay(boolean isNextDay) {
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		if (isNextDay) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		} else {
			cal.add(Calendar.DAY_OF_MONTH, -1);
		}
		return cal.getTime();
	}

	/**
	 * 今天是否是本月的第一天
	 */
	public static boolean isFirstDayOfMonth() {
		Calendar cal = Calendar.getInstance();

		int day = cal.get(Calendar.DAY_OF_MONTH);
		return day == 1;
	}


	/** 分钟数转换成"**:**"的字符串*/
	public static String formatMinutes(int minutes) {
		String time = "";
		int h = minutes/60;
		// Returns "" once minutes reach 3600, because the hour part is limited to 0-59; 125 gives
		// "02:05".
		if (h < 60) {
			int m = minutes%60;
			time = twoDigits(h) + ":" + twoDigits(m);
		}
		return time;
	}

	/** 数字转换成两位数字显示
	 * 其它的数字不变化
	 * */
	public static String twoDigits(int n) {
		//先判断n的两位数
		//如果是两位及两位以上不变
		//如果是负数不变
		//如果小于10	前面加0
		return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : n + "";
	}

	public static String formatDuration(int duration) {
		// duration is in milliseconds and must be above 0 and below one day; anything else,
		// including 0, gives "00:00".
		if (duration > 0 && duration < 24 * 60 * 60 * 1000) {
			int seconds = (duration / 1000) % 60;
			int minute = (duration / 1000 / 60) % 60;
			int hour = (duration / 1000 / 3600);
			StringBuilder stringBuilder = new StringBuilder();
			Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
			// Hours appear only when nonzero: 3,725,000 ms gives "1:02:05" and 65,000 ms gives
			// "01:05".
			if (hour > 0) {
				return mFormatter.format("%d:%02d:%02d", hour, minute, seconds).toString();
			} else {
				return mFormatter.format("%02d:%02d", minute, seconds).toString();
			}
		} else return "00:00";
	}

}
