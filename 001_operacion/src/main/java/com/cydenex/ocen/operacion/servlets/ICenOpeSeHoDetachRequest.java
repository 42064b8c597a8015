/*
 * Gives typed read access to the five fields of a detach request: uof, date, date_format,
 * cod_empresa and id_secuencial_elementos. The constructor registers them in that order and keeps
 * the starting index. Each getter reads its field at that index plus a fixed offset through
 * readFieldValue. Each exists method calls its getter and returns false when the value is null or
 * the getter throws InvalidRequest. Only the date is changed before it is returned, and that
 * change depends on the Session held by the instance.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeSeHoDetachRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public String getUof() throws isf.servlets.InvalidRequest;
	public boolean existsUof();
	public java.util.Date getDate() throws isf.servlets.InvalidRequest;
	public boolean existsDate();
	public String getDateFormat() throws isf.servlets.InvalidRequest;
	public boolean existsDateFormat();
	public String getCodEmpresa() throws isf.servlets.InvalidRequest;
	public boolean existsCodEmpresa();
	public String getIdSecuencialElementos() throws isf.servlets.InvalidRequest;
	public boolean existsIdSecuencialElementos();

	/**
	 * Extends ExchangeStructure3 and installs StructureArrangerNudeImpl2, unlike the other
	 * structures in this package, which use ExchangeStructure and StructureArrangerNudeImpl.
	 */
	public static class __CenOpeSeHoDetach__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		/**
		 * Each instance keeps its own Session. writeSession replaces it for that instance only,
		 * and getDate reads the user from it.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session(){
			protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); }
		};

		protected __CenOpeSeHoDetach__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// The flags reach super in this constructor's own order, repeatable then mandatory.
			// The public constructor passes false for both.
			super(strName, bRepeatable, bMandatory);
			// Offsets are uof 0, date 1, date_format 2, cod_empresa 3 and id_secuencial_elementos
			// 4. Only date is a DateTime variable; the others are strings.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_String("uof", "", true)
				,
				new isf.servlets.ExchangeVariable_DateTime("date", "", true)
				,
				new isf.servlets.ExchangeVariable_String("date_format", "", true)
				,
				new isf.servlets.ExchangeVariable_String("cod_empresa", "", true)
				,
				new isf.servlets.ExchangeVariable_String("id_secuencial_elementos", "", true)

			};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public __CenOpeSeHoDetach__()
		{
			this("CenOpeSeHoDetach", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		/**
		 * Package-private, so only code in this package can swap the Session that getDate reads.
		 */
		void writeSession( isf.servlets.Session s ) { SESSION = s; }
		isf.servlets.Session readSession() { return SESSION; }

		public String getUof() throws isf.servlets.InvalidRequest
		{
			return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false); 
		}
		/**
		 * An InvalidRequest from the getter counts as absent, the same as a null value.
		 */
		public boolean existsUof() { try { return getUof() != null; }catch(isf.servlets.InvalidRequest ivr) {return false;}}

		/**
		 * The raw date is converted with CenBdiTimeZoneHelper for the id of the session's
		 * user, so that session must be written and carry a user first.
		 */
		public java.util.Date getDate() throws isf.servlets.InvalidRequest
		{
			return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate( 
				(java.util.Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false), SESSION.getUser().getId()); 
		}
		/**
		 * Goes through the full conversion in getDate, so it also reads the session user. Only
		 * InvalidRequest becomes false; any other exception raised during the conversion
		 * propagates to the caller.
		 */
		public boolean existsDate() { try { return getDate() != null; }catch(isf.servlets.InvalidRequest ivr) {return false;}}

		public String getDateFormat() throws isf.servlets.InvalidRequest
		{
			return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false); 
		}
		public boolean existsDateFormat() { try { return getDateFormat() != null; }catch(isf.servlets.InvalidRequest ivr) {return false;}}

		public String getCodEmpresa() throws isf.servlets.InvalidRequest
		{
			return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false); 
		}
		public boolean existsCodEmpresa() { try { return getCodEmpresa() != null; }catch(isf.servlets.InvalidRequest ivr) {return false;}}

		public String getIdSecuencialElementos() throws isf.servlets.InvalidRequest
		{
			return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false); 
		}
		/**
		 * Here id_secuencial_elementos is a single string, while the send report request reads a
		 * field of the same name as a list of Long values.
		 */
		public boolean existsIdSecuencialElementos() { try { return getIdSecuencialElementos() != null; }catch(isf.servlets.InvalidRequest ivr) {return false;}}

 
	}//end __CenOpeSeHoDetach__ struct

}//end ICenOpeSeHoDetachRequest
