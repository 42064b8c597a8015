/*
 * Builds the result message for CenOpeDegeIndispAnalisis as a root that holds one measure list and
 * one margin list. Each list holds repeatable entries with a date and a numeric value, and measure
 * entries also carry a code. Every structure registers its child definitions in its constructor
 * and remembers the index where they start. Each setter writes at that index plus a fixed offset
 * and then refreshes the structure. Both entry kinds convert dates for the user of the per-thread
 * session kept by the root class, so that session must hold a user on the calling thread before
 * any setDate.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * An interface to create Result messages for CenOpeDegeIndispAnalisis
 */
public interface ICenOpeDegeIndispAnalisisResult extends Result, IValidable {
	
	public void setMeasureList(MeasureList myMeasureList) throws InvalidResult;
	public void setMarginList(MarginList myMarginList) throws InvalidResult;
	
	/**
	 * Root structure with the measure list at offset +0 and the margin list at offset +1 of its
	 * complex definitions, plus the session that date conversion reads.
	 */
	public static class __CenOpeDegeIndispAnalisis__ extends ExchangeStructure3 {
		protected __CenOpeDegeIndispAnalisis__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new MeasureList(),
					new MarginList()
			};
			// appendComplexDefinitions returns the index where these two children start, and the
			// setters add 0 or 1 to it, so the order of this array must match those offsets.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeDegeIndispAnalisis__() {
			// The root is neither repeatable nor mandatory, and only this public constructor sets
			// an arranger; the protected one does not.
			this("CenOpeDegeIndispAnalisis", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public void setMeasureList(MeasureList myMeasureList) throws InvalidResult {
			// This uses writeOnlyInstance, not addInstance as the list classes do, because
			// MeasureList is built as non-repeatable; the structure is then refreshed from its
			// definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myMeasureList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		public void setMarginList(MarginList myMarginList) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myMarginList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}
		
		/**
		 * The session is held per thread. writeSession sets the session of the current thread, and
		 * the setDate methods of Measure and Margin read the session written on their own thread.
		 */
		void writeSession(Session session) {SESSION = session; CURRENT_SESSION.set(session);}
		/**
		 * A thread that never called writeSession gets the session inherited from its parent
		 * thread if the parent had one when the thread started; otherwise it gets the value of
		 * SESSION at the moment of its first read.
		 */
		Session readSession() {return(CURRENT_SESSION.get());}
		private int nInitialComplexDefinition;
		
		/**
		 * writeSession also stores the session here, so the last session written by any thread
		 * becomes the starting value for threads that first read CURRENT_SESSION after that.
		 */
		static Session SESSION = new Session() {
			protected Session initialValue() {return new Session();}
		};
		
		/**
		 * Measure.setDate and Margin.setDate read this directly. Because it is inheritable, a
		 * thread started after its parent called writeSession begins with the parent's session.
		 */
		private static final ThreadLocal<Session> CURRENT_SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {return SESSION;}
		};
	}

	/**
	 * Wrapper named measure_list, not repeatable, that keeps its Measure entries at complex offset
	 * +0.
	 */
	public static class MeasureList extends ExchangeStructure3 {
		protected MeasureList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new Measure()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public MeasureList() {
			this("measure_list", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public void addMeasure(Measure myMeasure) throws InvalidResult {
			// Each call adds one more measure, which the list allows because Measure is built as
			// repeatable; removeMeasure takes a position in the same list rather than an entry.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myMeasure);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeMeasure(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		private int nInitialComplexDefinition;
	
		/**
		 * Entry with cod_medida at +0, date at +1 and value at +2; every setter indexes the
		 * definitions with these offsets, so reordering the array means changing the setters too.
		 */
		public static class Measure extends ExchangeStructure3 {
			protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable simpleDefinitions[] = {
						new ExchangeVariable_String("cod_medida", 					"tabla CENOPE_CONFIG_MARGENES", true),
						new ExchangeVariable_DateTime("date", 						"fecha inicio medida", true),
						new ExchangeVariable_Double("value", 						"valor de la medida", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public Measure() {
				this("measure", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			public void setCodMedida(String myCodMedida) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myCodMedida);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			} 
			public void setDate(Date myDate) throws InvalidResult {
				// The date is converted using the id of the user held in the session that
				// __CenOpeDegeIndispAnalisis__ holds for this thread, so that session must hold a
				// user before this is called. The converted date is stored, not the argument.
				myDate = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDate, 
						__CenOpeDegeIndispAnalisis__.CURRENT_SESSION.get().getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			} 
			public void setValue(Double myValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			} 
			
			private int nInitialSimpleDefinition;
		}
	}

	/**
	 * Wrapper named margin_list, not repeatable, that keeps its Margin entries at complex offset
	 * +0, on the same pattern as MeasureList.
	 */
	public static class MarginList extends ExchangeStructure3 {
		protected MarginList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new Margin()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public MarginList() {
			this("margin_list", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		/**
		 * Adds one more margin per call, since Margin is built as repeatable; removeMargin takes a
		 * position in that list.
		 */
		public void addMargin(Margin myMargin) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myMargin);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeMargin(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		private int nInitialComplexDefinition;
	
		/**
		 * Entry with date at +0 and value at +1. It has no code field, so its offsets are one
		 * lower than in Measure: setValue uses +1 here where Measure.setValue uses +2.
		 */
		public static class Margin extends ExchangeStructure3 {
			protected Margin(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable simpleDefinitions[] = {
						new ExchangeVariable_DateTime("date", 						"fecha inicio medida", true),
						new ExchangeVariable_Double("value", 						"valor de la medida", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
		
			public Margin() {
				this("margin", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			public void setDate(Date myDate) throws InvalidResult {
				// Same conversion as in Measure.setDate, and it reads the same per-thread session.
				myDate = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDate, 
						__CenOpeDegeIndispAnalisis__.CURRENT_SESSION.get().getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			} 
			public void setValue(Double myValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			} 
			
			private int nInitialSimpleDefinition;
		}
	}
}
