/*
 * Reads a modify request for a spill record from a tree of exchange structures. An outer structure
 * named CenOpeVertiModify holds one Data structure, and Data holds ten simple fields plus a
 * repeatable values_spill list. Each getter finds its field at the offset returned when the
 * definitions were appended, plus the field's position in the declared array, and casts the stored
 * object to the field's Java type. The two top-level dates are converted to server time through
 * CenBdiTimeZoneHelper, using the user id from a per-thread session, so writeSession must run on
 * the reading thread first. Each exists method turns a null value or an InvalidRequest into false.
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
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract for this operation; existsData reports a missing or unreadable Data as false
 * instead of throwing.
 */
public interface ICenOpeVertiModifyRequest	extends Request,IValidable
{
 public Data getData() throws InvalidRequest;
 public boolean existsData();

 /**
  * Root of the request tree: it declares a single complex child, a Data instance, and holds the
  * session used by Data's date conversions.
  */
 public static class   __CenOpeVertiModify__	extends ExchangeStructure3
{
  /**
   * Passes false for both repeatable and mandatory, then attaches an arranger built over this
   * instance after the protected constructor has appended the Data definition.
   */
  public __CenOpeVertiModify__()
  {
   this("CenOpeVertiModify",false,false);
   writeArranger(new StructureArrangerNudeImpl2(this));
  }
  

	/**
	 * Offset at which the Data definition was appended; getData adds 0 to it because Data is the
	 * only complex child.
	 */
	private int nInitialComplexDefinition;
	/**
	 * This field is held per thread, so writeSession replaces it for the calling thread. Data's
	 * date getters read the user id from it, so it must hold the caller's session before those
	 * getters run.
	 */
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
	{
		 // A thread that never called writeSession gets a new Session here rather than null, and
		 // InheritableThreadLocal hands the parent's value to threads created from it.
		 protected Session initialValue()
		 {
			 return(new Session());
		 }
	};
	protected __CenOpeVertiModify__(String	strName,boolean	bRepeatable,boolean	bMandatory)
	{
		super(strName,bRepeatable,bMandatory);
		// This Data instance acts as the definition of the child slot; its position in the array
		// (0) is what getData adds to nInitialComplexDefinition.
		ExchangeStructure[]	complexDefinitions	=	{new Data()};
		nInitialComplexDefinition	=	appendComplexDefinitions(complexDefinitions);
	}
	
	/**
	 * Package-private, so only code in this package can set the session that Data's date getters
	 * read.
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
	 * Reads instance 0 of the single Data slot and casts it; an InvalidRequest raised while
	 * reading propagates to the caller.
	 */
	public Data getData() throws	InvalidRequest
	{
		return (Data)	readFinalStructureForRead(nInitialComplexDefinition +	0).readInstance(0);
	}
	
	/**
	 * Returns false both when the slot yields null and when reading it throws InvalidRequest.
	 */
	public boolean existsData()
	{
		try	{return(getData()	!= null);} catch (InvalidRequest	ex)	{return(false);}
	}
}

	 /**
	  * The request body; its public constructor names it Data and makes it non-repeatable and
	  * mandatory.
	  */
	 public static class     Data	extends	ExchangeStructure3
	{
		private int	nInitialSimpleDefinition;
		private int	nInitialComplexDefinition;
		/**
		 * Defines ten simple fields and then one complex child; getter offsets 0 to 9 follow the
		 * array order below, so reordering entries changes which field each getter reads.
		 */
		protected Data(String	strName,boolean	bRepeatable,boolean	bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions =	{
					new ExchangeVariable_Long("id_spill",	"id of spill",true),
					new ExchangeVariable_Long("optimist_lock",	"",true),
					new ExchangeVariable_DateTime("date_start",	"Init date",true),
					new ExchangeVariable_DateTime("date_end",	"End date",true),
					new ExchangeVariable_String("cod_function",	"cod of funct."),
					new ExchangeVariable_String("cod_element_cen",	"id sequential element of power station report"),
					new ExchangeVariable_String("cod_state",	"state",true),
					new ExchangeVariable_Long("id_deriv",	"id_secuencial_elemento de la derivacion"),
					new ExchangeVariable_Double("energia_perdida_prevista",	"Valor de energia perdida prevista"),
					new ExchangeVariable_String("id_tipo_causa","Identificador del tipo de causa")};
			// Base offset for the simple getters; for example, getDateEnd reads
			// nInitialSimpleDefinition + 3, which is the fourth entry, date_end.
			nInitialSimpleDefinition	=	appendSimpleDefinitions(simpleDefinitions);

			// Single complex child, so every ValuesSpill accessor uses offset 0.
			ExchangeStructure[]	complexDefinitions =	{
					new ValuesSpill()};
			nInitialComplexDefinition	=	appendComplexDefinitions(complexDefinitions);
		}
		public Data()
		{
			this("Data",false,true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		 /**
		  * Number of values_spill entries present, which bounds the positions passed to
		  * getValuesSpill.
		  */
		 public int getValuesSpillCount() throws	InvalidRequest
		{
			return(readFinalStructureForRead(nInitialComplexDefinition +	0).readInstanceCount());
		}

		public ValuesSpill getValuesSpill(int nPosition) throws	InvalidRequest
		{
			return (ValuesSpill)	readFinalStructureForRead(nInitialComplexDefinition +	0).readInstance(nPosition);
		}

		/**
		 * Both zero entries and an InvalidRequest give false.
		 */
		public boolean existsValuesSpill()
		{
			try	{return(getValuesSpillCount()	>	0);} catch (InvalidRequest	ex)	{return(false);}
		}
		public Long getIdSpill() throws	 InvalidRequest
		{
			return(((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	0],false)));
		}

		public boolean existsIdSpill()
		{
			try	{return(getIdSpill()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public Long getOptimistLock() throws	 InvalidRequest
		{
			return(((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	1],false)));
		}

		public boolean existsOptimistLock()
		{
			try	{return(getOptimistLock()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		/**
		 * Reads the raw date_start value and converts it to server time, using the user id from
		 * the session stored for the current thread in the outer structure.
		 */
		public Date	getDateStart() throws	InvalidRequest
		{
			return  CenBdiTimeZoneHelper.getInstance().convertToServerDate( (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	2],false),__CenOpeVertiModify__.SESSION.get().getUser().getId());
		}
		/**
		 * Goes through the conversion in getDateStart, so it also depends on the thread's session.
		 */
		public boolean existsDateStart()
		{
			try	{return(getDateStart()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public Date	getDateEnd() throws	InvalidRequest
		{
			return  CenBdiTimeZoneHelper.getInstance().convertToServerDate( (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	3],false),__CenOpeVertiModify__.SESSION.get().getUser().getId());
		}
		public boolean existsDateEnd()
		{
			try	{return(getDateEnd()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public String getCodFunction() throws	 InvalidRequest
		{
			return(((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	4],false)));
		}

		public boolean existsCodFunction()
		{
			try	{return(getCodFunction()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public String getCodElementCen() throws	 InvalidRequest
		{
			return(((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	5],false)));
		}

		public boolean existsCodElementCen()
		{
			try	{return(getCodElementCen()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public String getCodState() throws	 InvalidRequest
		{
			return(((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	6],false)));
		}

		public boolean existsCodState()
		{
			try	{return(getCodState()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public Long getIdDeriv() throws	 InvalidRequest
		{
			return(((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	7],false)));
		}

		public boolean existsIdDeriv()
		{
			try	{return(getIdDeriv()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}

		/**
		 * Offset 8 is energia_perdida_prevista, the ninth entry; the Double cast matches its
		 * ExchangeVariable_Double definition.
		 */
		public Double getEnergiaPerdidaPrevista() throws	 InvalidRequest
		{
			return(((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	8],false)));
		}

		public boolean existsEnergiaPerdidaPrevista()
		{
			try	{return(getEnergiaPerdidaPrevista()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}

		public String getIdTipoCausa() throws	 InvalidRequest
		{
			return(((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	9],false)));
		}

		public boolean existsIdTipoCausa() {
			try	{return(getIdTipoCausa()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		 /**
		  * One element of the repeatable values_spill list, with four simple fields.
		  */
		 public static class ValuesSpill	extends	ExchangeStructure3
	{
		private int	nInitialSimpleDefinition;
		protected ValuesSpill(String	strName,boolean	bRepeatable,boolean	bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// This field order differs from the values_spill definition in the result interface,
			// where id_spill_value comes first; each file's accessors follow their own order.
			ExchangeVariable[] simpleDefinitions =	{
					new ExchangeVariable_Double("value",	"value of spill"),
					new ExchangeVariable_Double("rolling",	"value of rolling"),
					new ExchangeVariable_DateTime("date",	"date of spill",true),
					new ExchangeVariable_Long("id_spill_value",	"Id Spill Value",true)};
			nInitialSimpleDefinition	=	appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Named values_spill, repeatable and not mandatory, so Data may carry zero or more of
		 * these.
		 */
		public ValuesSpill()
		{
			this("values_spill",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public Double getValue() throws	 InvalidRequest
		{
			return(((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	0],false)));
		}

		public boolean existsValue()
		{
			try	{return(getValue()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		public Double getRolling() throws	 InvalidRequest
		{
			return(((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	1],false)));
		}

		public boolean existsRolling()
		{
			try	{return(getRolling()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
		/**
		 * Unlike the Data date getters, this returns the stored date without time-zone conversion.
		 */
		public Date	getDate() throws	InvalidRequest
		{
			return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	2],false);
		}
		public boolean existsDate()
		{
			try	{return(getDate()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}

		 public Long getIdSpillValue() throws	 InvalidRequest
		{
			return(((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition +	3],false)));
		}
		public boolean existsIdSpillValue()
		{
			try	{return(getIdSpillValue()	!= null);} catch (InvalidRequest	ex)	{return(false);}
		}
	}
}
}
