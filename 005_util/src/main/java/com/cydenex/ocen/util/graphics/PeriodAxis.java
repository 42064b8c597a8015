package com.cydenex.ocen.util.graphics;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jfree.chart.axis.PeriodAxisLabelInfo;

/**
 * JFreeChart's PeriodAxis with a settable locale and a scale type.
 * <p>
 * The scale type says how wide the periods of the first label band are: 0 days or hours, 1
 * months, 2 narrow months, 3 years, 4 narrow years. On the narrow scales the first band labels
 * only every 3rd month (January, April, July, October) or every 5th year, so the labels do not
 * overlap. setTypeScale goes before setLabelInfo.
 */
public class PeriodAxis extends org.jfree.chart.axis.PeriodAxis {

	private static final long serialVersionUID = 1L;

	private int typeScale = 0;

	public PeriodAxis(String label) {
		super(label);
	}

	public void setTypeScale(int typeScale) {
		this.typeScale = typeScale;
	}

	/**
	 * Locale of the periods the axis builds (JFreeChart only takes it in the constructor).
	 */
	public void setLocale(Locale locale) {
		try {
			setSuperField("locale", locale);
			setSuperField("calendar", Calendar.getInstance(getTimeZone(), locale));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		fireChangeEvent();
	}

	public void setLabelInfo(PeriodAxisLabelInfo[] info) {
		int field = (typeScale == 2) ? Calendar.MONTH : (typeScale == 4) ? Calendar.YEAR : -1;
		if (field != -1 && info.length > 0) {
			PeriodAxisLabelInfo first = info[0];
			info = info.clone();
			info[0] = new PeriodAxisLabelInfo(first.getPeriodClass(),
					new EveryNthFormat(first.getDateFormat(), field, (field == Calendar.MONTH) ? 3 : 5),
					first.getPadding(), first.getLabelFont(), first.getLabelPaint(), first.getDrawDividers(),
					first.getDividerStroke(), first.getDividerPaint());
		}
		super.setLabelInfo(info);
	}

	private void setSuperField(String name, Object value) throws ReflectiveOperationException {
		Field f = org.jfree.chart.axis.PeriodAxis.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(this, value);
	}

	/**
	 * Formats a date only when its field (month or year) is a multiple of step; other dates give
	 * an empty label.
	 */
	private static final class EveryNthFormat extends DateFormat {

		private static final long serialVersionUID = 1L;

		private final DateFormat format;
		private final int field;
		private final int step;

		EveryNthFormat(DateFormat format, int field, int step) {
			this.format = format;
			this.field = field;
			this.step = step;
			this.calendar = (Calendar) format.getCalendar().clone();
			this.numberFormat = format.getNumberFormat();
		}

		public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			calendar.setTime(date);
			if (calendar.get(field) % step != 0) {
				return toAppendTo;
			}
			return format.format(date, toAppendTo, pos);
		}

		public Date parse(String source, ParsePosition pos) {
			return format.parse(source, pos);
		}
	}
}
