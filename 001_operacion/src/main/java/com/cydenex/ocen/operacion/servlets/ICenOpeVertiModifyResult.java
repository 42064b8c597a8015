/*
 * Builds the response of the spill modify operation as a tree of exchange structures. An outer
 * CenOpeVertiModify holds one Data with nine simple fields, a repeatable values_spill list and an
 * optional validations child, whose repeatable pdp entries hold three fields each. Callers fill
 * the nested objects with setters and attach them through their parent's add or set methods. Each
 * setter writes at its definition's offset and then calls the matching update method on that same
 * definition. The two top-level dates are converted to client time, using the user id from this
 * file's own per-thread session, which is separate from the one in the request interface.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract; setData attaches the filled Data to the response.
 */
public interface ICenOpeVertiModifyResult	extends Result,IValidable
{
 public void setData(Data myData) throws InvalidResult;

/**
 * Response root with a single Data child; its SESSION is a separate static field from the
 * request's, so setting one does not set the other.
 */
public static class	__CenOpeVertiModify__	extends ExchangeStructure3
{
    public __CenOpeVertiModify__()
    {
     this("CenOpeVertiModify",false,false);
    writeArranger(new StructureArrangerNudeImpl2(this));
    }

	private int nInitialComplexDefinition;
	/**
	 * Read by Data.setDateStart and setDateEnd on the current thread; a thread that never set it
	 * gets a new Session from initialValue, and child threads start with their parent's value.
	 */
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
	{
		 protected Session initialValue()
		 {
			 return(new Session());
		 }
	};
	/**
	 * Appends the Data definition as the only complex child, so setData uses offset 0.
	 */
	protected __CenOpeVertiModify__(String	strName,boolean	bRepeatable,boolean	bMandatory)
	{
		super(strName,bRepeatable,bMandatory);
		ExchangeStructure[]	complexDefinitions	=	{new Data()};
		nInitialComplexDefinition	=	appendComplexDefinitions(complexDefinitions);
	}
	
	/**
	 * Must be called on the writing thread before the Data date setters run, because they read the
	 * user id from here.
	 */
	void writeSession(Session	session)
	{
		SESSION.set(session);
	}
	
	Session	readSession()
	{
		return(SESSION.get());
	}
	
	/**
	 * Writes myData as the only instance of the Data slot, then calls updateComplexStructure on
	 * that same definition; every setter in this file follows this write-then-update order.
	 */
	public void setData(Data myData) throws	InvalidResult
	{
		readFinalStructureForWrite(nInitialComplexDefinition +	0).writeOnlyInstance(myData);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition +	0]);
	}
}

	 /**
	  * Response body; named Data, non-repeatable and mandatory.
	  */
	 public static class     Data	extends	ExchangeStructure3
	{
		private int	nInitialSimpleDefinition;
		private int	nInitialComplexDefinition;
		protected Data(String	strName,boolean	bRepeatable,boolean	bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// Nine simple fields; setter offsets 0 to 8 follow this order, so setCodState, for
			// example, writes offset 6, cod_state. Compared with the request, this list drops
			// energia_perdida_prevista and id_tipo_causa and adds a validations string.
			ExchangeVariable[] simpleDefinitions =	{
					new ExchangeVariable_Long("id_spill",	"id of spill",true),
					new ExchangeVariable_Long("optimist_lock",	"",true),
					new ExchangeVariable_DateTime("date_start",	"Init date",true),
					new ExchangeVariable_DateTime("date_end",	"End date",true),
					new ExchangeVariable_String("cod_function",	"cod of funct."),
					new ExchangeVariable_String("cod_element_cen",	"id sequential element of power station report"),
					new ExchangeVariable_String("cod_state",	"state",true),
					new ExchangeVariable_Long("id_deriv",	"id_secuencial_elemento de la derivacion"),
					new ExchangeVariable_String("validations",	"validations on the high")};

			nInitialSimpleDefinition	=	appendSimpleDefinitions(simpleDefinitions);

			// ValuesSpill is complex offset 0 and Validations is offset 1; the add, remove and
			// setValidations(Validations) methods rely on this order.
			ExchangeStructure[]	complexDefinitions =	{
					new ValuesSpill(),new Validations()};
					nInitialComplexDefinition	=	appendComplexDefinitions(complexDefinitions);
		}
		
		public Data()
		{
			this("Data",false,true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Appends another entry to the repeatable values_spill slot; removeValuesSpill removes
		 * entries by position from that same slot.
		 */
		public void addValuesSpill(ValuesSpill myValuesSpill) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition +	0).addInstance(myValuesSpill);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition +	0]);
		}
		
		public void removeValuesSpill(int nPosition) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition +	0).removeInstance(nPosition);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition +	0]);
		}
		
		/**
		 * This overload attaches the complex Validations child at offset 1, while the String
		 * overload writes the simple validations field at offset 8, so the two are set
		 * independently.
		 */
		public void setValidations(Validations myValidations) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition +	1).writeOnlyInstance(myValidations);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition +	1]);
		}
		
		public void setIdSpill(Long	myIdSpill) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	0],myIdSpill);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	0]);
		}
		
		public void setOptimistLock(Long myOptimistLock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	1],myOptimistLock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	1]);
		}
		
		/**
		 * Converts the date to client time with the session's user id before storing it in
		 * date_start; only the local parameter is reassigned, and the converted value is what gets
		 * written.
		 */
		public void setDateStart(java.util.Date myDateStart) throws	InvalidResult
		{
			myDateStart = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateStart,__CenOpeVertiModify__.SESSION.get().getUser().getId());
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	2],myDateStart);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	2]);
		}
		
		/**
		 * Same conversion as setDateStart, applied to date_end at offset 3.
		 */
		public void setDateEnd(Date myDateEnd) throws InvalidResult
		{
			myDateEnd = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateEnd,__CenOpeVertiModify__.SESSION.get().getUser().getId());
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	3],myDateEnd);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	3]);
		}
		
		public void setCodFunction(String myCodFunction) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	4],myCodFunction);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	4]);
		}
		
		public void setCodElementCen(String myCodElementCen) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	5],myCodElementCen);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	5]);
		}
		
		public void setCodState(String myCodState) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	6],myCodState);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	6]);
		}
		
		public void setIdDeriv(Long	myIdDeriv) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	7],myIdDeriv);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	7]);
		}
		
		/**
		 * Writes the plain-text validations field at offset 8, not the Validations structure.
		 */
		public void setValidations(String myValidations) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	8],myValidations);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	8]);
		}
		
		 /**
		  * One values_spill entry of the response; unlike the request's version, it carries
		  * optimist_lock and puts id_spill_value first.
		  */
		 public static class	ValuesSpill	extends	ExchangeStructure3
			{
				private int	nInitialSimpleDefinition;
				protected ValuesSpill(String	strName,boolean	bRepeatable,boolean	bMandatory)
				{
					super(strName,bRepeatable,bMandatory);
					// Setter offsets follow this order: 0 id_spill_value, 1 optimist_lock, 2
					// value, 3 rolling, 4 date.
					ExchangeVariable[] simpleDefinitions =	{
							new ExchangeVariable_Long("id_spill_value",	"",true),
							new ExchangeVariable_Long("optimist_lock",	"",true),
							new ExchangeVariable_Double("value",	"value of spill"),
							new ExchangeVariable_Double("rolling",	"value of rolling"),
							new ExchangeVariable_DateTime("date",	"date of spill",true)};
					nInitialSimpleDefinition	=	appendSimpleDefinitions(simpleDefinitions);
				}
				/**
				 * Repeatable and not mandatory, so Data may hold any number of these entries,
				 * including none.
				 */
				public ValuesSpill()
				{
					this("values_spill",true,false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				public void setIdSpillValue(Long myIdSpillValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	0],myIdSpillValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	0]);
				}
				
				public void setOptimistLock(Long myOptimistLock) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	1],myOptimistLock);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	1]);
				}
				
				public void setValue(Double	myValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	2],myValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	2]);
				}
				
				public void setRolling(Double myRolling) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	3],myRolling);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	3]);
				}
				
				/**
				 * Stores the date as given; entry dates get no time-zone conversion, unlike the
				 * Data dates.
				 */
				public void setDate(Date myDate) throws	InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +	4],myDate);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +	4]);
				}
			}
	 /**
	  * Optional, non-repeatable container named validations; its only child is the repeatable pdp
	  * list.
	  */
	 public static class Validations extends ExchangeStructure3
	   {
	    private int nInitialComplexDefinition;
	    protected Validations(String strName,boolean bRepeatable,boolean bMandatory)
	    {
	     super(strName,bRepeatable,bMandatory);
	     // Pdp is the single complex child, so addPdp and removePdp both use offset 0.
	     ExchangeStructure[]              complexDefinitions =  {new Pdp()};
	     nInitialComplexDefinition   = appendComplexDefinitions(complexDefinitions);
	    }
	    public Validations()
	    {
	     this("validations",false,false);
	     writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    
	    public void addPdp(Pdp myPdp) throws InvalidResult
	    {
	     readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myPdp);
	     updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	    }
	    
	    /**
	     * Removes the pdp entry at nPosition and then updates the same definition, keeping the
	     * write-then-update order.
	     */
	    public void removePdp(int nPosition) throws InvalidResult
	    {
	     readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
	     updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	    }
	    
	    /**
	     * One pdp entry with the fields anio, code and state, named pdp and repeatable.
	     */
	    public static class Pdp extends ExchangeStructure3
	      {
	       private int nInitialSimpleDefinition;
	       protected Pdp(String strName,boolean bRepeatable,boolean bMandatory)
	       {
	        super(strName,bRepeatable,bMandatory);
	        // This order fixes the setter offsets: anio 0, code 1, state 2.
	        ExchangeVariable[]   simpleDefinitions =  {
	                                                     new ExchangeVariable_Long("anio", ""),
	                                                     new ExchangeVariable_String("code", ""),
	                                                     new ExchangeVariable_String("state", "")
	                                                     };
	        nInitialSimpleDefinition   = appendSimpleDefinitions(simpleDefinitions);
	       }
	       public Pdp()
	       {
	        this("pdp",true,false);
	        writeArranger(new StructureArrangerNudeImpl2(this));
	       }
	       
	       /**
	        * Writes anio at offset 0 as a Long, matching its ExchangeVariable_Long definition.
	        */
	       public void setAnio(Long myAnio) throws InvalidResult
	       {
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAnio);
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	       }
	       
	       public void setCode(String myCode) throws InvalidResult
	       {
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCode);
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	       }
	       
	       public void setState(String myState) throws InvalidResult
	       {
	        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myState);
	        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	       }
	      }
	   }
}
}
