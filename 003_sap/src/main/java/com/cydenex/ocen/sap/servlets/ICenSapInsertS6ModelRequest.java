/*
 * Reads a CenSapInsertS6Model request. The root structure registers three child structures, Data,
 * characteristic_control_view and characteristic_verification, and each of its getters fetches one
 * child by an offset from the base index that registration returned. Data exposes ten scalar
 * fields, read by offset in the same way. Each characteristic section holds a repeatable list of
 * entries with code, check and note fields, read by count and index. The create_date getter
 * converts the raw date using the user of the session held by the root's per-thread SESSION, so
 * that session must be in place on the reading thread before create_date is read.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

//==============================================================================
public interface ICenSapInsertS6ModelRequest extends Request, IValidable
{
	  Data getData() throws InvalidRequest;
	boolean existsData();

	  CharacteristicControlView getCharacteristicControlView() throws InvalidRequest;
	boolean existsCharacteristicControlView();

	  CharacteristicVerification getCharacteristicVerification() throws InvalidRequest;
	boolean existsCharacteristicVerification();

	// #############################################
	// Implementacion de lectura de la estructura IcenSapInsertS6Model
	public static class __CenSapInsertS6Model__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index returned by appendComplexDefinitions. The getters add 0, 1 or 2 to it,
		 * matching the order of the array built in the constructor.
		 */
		private int nInitialComplexDefinition;
		/**
		 * SESSION is held per thread, so each thread has its own value, and
		 * Data.getCreateDate reads it too. writeSession replaces it for the calling thread.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
								{protected Session initialValue() {return new Session(); }};
		protected __CenSapInsertS6Model__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// The array order fixes the offsets: Data sits at base+0, CharacteristicControlView at
			// base+1 and CharacteristicVerification at base+2. Reordering the array without
			// changing the getters would cast the wrong structure.
			ExchangeStructure[] complexDefinitions = {new Data(), new CharacteristicControlView(), new CharacteristicVerification()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenSapInsertS6Model__()
		{
			this("CenSapInsertS6Model", false, false);
			// The public constructor supplies the wire name and false for both the repeatable and
			// mandatory flags, then installs the arranger. The protected constructor does not
			// install one by itself.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Replaces the calling thread's session for every instance. This includes the session whose
		 * user id converts create_date.
		 */
		void writeSession(Session session){SESSION.set(session);}
		/**
		 * Returns this thread's session. A thread that never called writeSession gets a fresh
		 * Session from initialValue, or, because SESSION is an InheritableThreadLocal, the value
		 * its parent thread held when the child was created.
		 */
		Session readSession(){return SESSION.get();}

		// Propiedades
		  public Data getData() throws InvalidRequest
		{
			// Reads instance 0 of the structure at base+0. The section was registered as
			// non-repeatable, so only that one instance is read.
			return (Data)readFinalStructureForRead(this.nInitialComplexDefinition + 0)
					.readInstance(0);
		}
		public boolean existsData()
		{
			try
			{
				// A null section and an InvalidRequest both come out as false, so this result
				// cannot tell an absent section from an invalid one.
				return getData() != null;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

		  public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest
		{
			// Offset 1 must stay paired with the second entry of the constructor's array, or the
			// cast to CharacteristicControlView fails.
			return (CharacteristicControlView)readFinalStructureForRead(this.nInitialComplexDefinition + 1)
					.readInstance(0);
		}
		public boolean existsCharacteristicControlView()
		{
			try
			{
				return getCharacteristicControlView() != null;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

		  public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest
		{
			// Offset 2 points to the third registered structure; the cast relies on that order.
			return (CharacteristicVerification)readFinalStructureForRead(this.nInitialComplexDefinition + 2)
					.readInstance(0);
		}
		public boolean existsCharacteristicVerification()
		{
			try
			{
				return getCharacteristicVerification() != null;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

	}
	  public static class Data extends isf.servlets.ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		protected Data(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// This order sets every getter's offset. For whatever base B appendSimpleDefinitions
			// returns, id_secuencial_elementos is B+0, create_date is B+5 and block is B+9.
			// Inserting a field in the middle shifts every later getter.
			ExchangeVariable[] simpleDefinitions =
			{new ExchangeVariable_Long("id_secuencial_elementos", "", true),
				new ExchangeVariable_Long("id_conf", "", true),
				new ExchangeVariable_String("note", ""),
				new ExchangeVariable_String("user_report", ""),
				new ExchangeVariable_String("report_type", "", true),
				new ExchangeVariable_DateTime("create_date", ""),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_String("origin", "", true),
				new ExchangeVariable_String("state", "", true),
				new ExchangeVariable_String("block", "", true)};
			// The base index is stored so each getter can index simpleDefinitions relative to
			// where this array was appended.
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public Data()
		{
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		  public Long getIdSecuencialElementos() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false); }

	public boolean existsIdSecuencialElementos()
	{
		try
		{
			// Like every exists method in Data, this gives false both for a null value and for an
			// InvalidRequest thrown by the getter.
			return getIdSecuencialElementos() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public Long getIdConf() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false); }

	public boolean existsIdConf()
	{
		try
		{
			return getIdConf() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public String getNote() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false); }

	public boolean existsNote()
	{
		try
		{
			return getNote() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public String getUserReport() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false); }

	public boolean existsUserReport()
	{
		try
		{
			return getUserReport() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public String getReportType() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false); }

	public boolean existsReportType()
	{
		try
		{
			return getReportType() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  /**
		   * create_date is not returned as read. It goes through
		   * CenBdiTimeZoneHelper.convertToServerDate with the id of the user in the per-thread
		   * SESSION, so the result depends on which session this thread last wrote.
		   */
		  public java.util.Date getCreateDate() throws InvalidRequest
  	{ return
			  ( com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance()
				.convertToServerDate((java.util.Date)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], false),
									 __CenSapInsertS6Model__.SESSION.get().getUser().getId()));	 }

	/**
	 * Calls getCreateDate, so it also runs the time-zone conversion and reads the current thread's
	 * session user. Only InvalidRequest is caught: any other exception from the conversion or the
	 * session lookup propagates.
	 */
	public boolean existsCreateDate()
	{
		try
		{
			return getCreateDate() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  /**
		   * Offset 6 is optimist_lock, the seventh definition, right after create_date.
		   */
		  public Long getOptimistLock() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], false); }

	public boolean existsOptimistLock()
	{
		try
		{
			return getOptimistLock() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public String getOrigin() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], false); }

	public boolean existsOrigin()
	{
		try
		{
			return getOrigin() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  public String getState() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], false); }

	public boolean existsState()
	{
		try
		{
			return getState() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		  /**
		   * Offset 9 is block, the last of the ten definitions.
		   */
		  public String getBlock() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], false); }

	public boolean existsBlock()
	{
		try
		{
			return getBlock() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

	}
	  public static class CharacteristicControlView extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index of the single control_view list that the constructor registers.
		 */
		private int nInitialComplexDefinition;
		protected CharacteristicControlView(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{new ControlView()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CharacteristicControlView()
		{
			this("characteristic_control_view", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		  public int getControlViewCount() throws InvalidRequest
		{
			// Gives the number of control_view entries received. Valid indexes for getControlView
			// run from 0 to this count minus 1; for example, a count of 3 allows 0, 1 and 2.
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		public ControlView getControlView(int i)
				  throws InvalidRequest
		{
			// Index i goes straight to readInstance, and this method does no bounds check of its
			// own.
			return
						(ControlView)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(i);
		}
		public boolean existsControlView()
		{
			try
			{
				// True only when at least one entry exists. An empty list and an InvalidRequest
				// both give false.
				return getControlViewCount() > 0;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

		/**
		 * One entry of the control_view list, with characteristic_code, characteristic_check and
		 * characteristic_note at offsets 0, 1 and 2.
		 */
		public static class ControlView extends isf.servlets.ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			protected ControlView(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions =
				{new ExchangeVariable_String("characteristic_code", ""),
					new ExchangeVariable_Long("characteristic_check", ""),
					new ExchangeVariable_String("characteristic_note", "")};
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public ControlView()
			{
				// The repeatable flag is true here, so several control_view entries can sit under
				// the parent and are read by index.
				this("control_view", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			// Propiedades
			  public String getCharacteristicCode() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false); }

	public boolean existsCharacteristicCode()
	{
		try
		{
			return getCharacteristicCode() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public Long getCharacteristicCheck() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false); }

	public boolean existsCharacteristicCheck()
	{
		try
		{
			return getCharacteristicCheck() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getCharacteristicNote() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false); }

	public boolean existsCharacteristicNote()
	{
		try
		{
			return getCharacteristicNote() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		}

	}
	  public static class CharacteristicVerification extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index of the single verification list. This class has the same layout as
		 * CharacteristicControlView, under different wire names.
		 */
		private int nInitialComplexDefinition;
		protected CharacteristicVerification(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
			{new Verification()};
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CharacteristicVerification()
		{
			this("characteristic_verification", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Propiedades
		  public int getVerificationCount() throws InvalidRequest
		{
			// Number of verification entries. With a count of 2, getVerification accepts 0 and 1.
			return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Verification getVerification(int i)
				  throws InvalidRequest
		{
			return
						(Verification)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(i);
		}
		public boolean existsVerification()
		{
			try
			{
				// True only when at least one verification entry is present.
				return getVerificationCount() > 0;
			}
			catch(InvalidRequest errorIgnore)
			{
				return false;
			}
		}

		public static class Verification extends isf.servlets.ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			protected Verification(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions =
				{new ExchangeVariable_String("characteristic_code", ""),
					new ExchangeVariable_Long("characteristic_check", ""),
					new ExchangeVariable_String("characteristic_note", "")};
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public Verification()
			{
				// Marked repeatable, so several verification entries, each with the same three
				// fields as control_view, can appear.
				this("verification", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			// Propiedades
			  public String getCharacteristicCode() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false); }

	public boolean existsCharacteristicCode()
	{
		try
		{
			return getCharacteristicCode() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public Long getCharacteristicCheck() throws InvalidRequest
  	{ return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false); }

	public boolean existsCharacteristicCheck()
	{
		try
		{
			return getCharacteristicCheck() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

			  public String getCharacteristicNote() throws InvalidRequest
  	{ return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false); }

	public boolean existsCharacteristicNote()
	{
		try
		{
			return getCharacteristicNote() != null;
		}
		catch(InvalidRequest errorIgnore)
		{
			return false;
		}
	}

		}

	}
}
//==============================================================================
