package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;

/**
*
* Estructura de peticion de modificacion de las causas
*
* @param Cause : Causa
*
*/
public interface ICenOpeUpdateCauseRequest extends isf.servlets.Request, isf.servlets.IValidable{
	
	/**
	* Obtiene el valor de la parte compleja Cause
	* @throws InvalidRequest
	*/
	public abstract Cause getCause() throws InvalidRequest;
	
	/**
	* Comprueba si existe valor dentro de la parte compleja Cause
	* @return boolean
	*/
	public abstract boolean existsCause();
	
	/**
	* 
	* Estructura de peticion de modificacion de las causas
	*
	* @param Cause : Causa
	*
	*/
	class __CenOpeUpdateCause__ extends isf.servlets.ExchangeStructure3{
		/**
		 * Start index of the Cause entry in the inherited complexDefinitions. getCause reads slot
		 * +0.
		 */
		private int nInitialComplexDefinition;
		
		/**
		* Constructor del campo 
		*/
		protected __CenOpeUpdateCause__( String strName, boolean bRepeatable, boolean bMandatory){
			// ExchangeStructure3 receives repeatable before mandatory, matching this constructor.
			// The ExchangeStructure subclasses in the result files swap the two.
			super( strName, bRepeatable, bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Cause() 			};
			
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions);
		}

		/**
		* Constructor de la parte
		*/
		public __CenOpeUpdateCause__(){
			// StructureArrangerNudeImpl2 is the arranger paired with ExchangeStructure3 in these
			// files. The result structures use StructureArrangerNudeImpl.
			this( "CenOpeUpdateCause", false, false);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this));
		}

	
		/**
		* Actualiza la sesion.
		* @param session
		*/
		void writeSession( isf.servlets.Session session){
			// SESSION is held per thread, so this replaces the calling thread's session. The Cause
			// date getters read the user id from it, so it must hold a user before getInitialDate
			// or getEndDate is called.
			SESSION.set(session);
		}
	
		/**
		* Obtiene la sesion.
		* @return session
		*/
		isf.servlets.Session readSession(){
			return SESSION.get();
		}
	
	
		/**
		* Obtiene el valor del campo complejo Cause
		* @return Cause
		* @throws InvalidRequest
		*/
		public Cause getCause() throws InvalidRequest { 
			// Only instance 0 is read. Cause is built as not repeatable, so a single instance is
			// expected.
			return (Cause)readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(0);
		}
		
		/**
		* Evalua si existe valor en el campo complejo Cause
		* @return boolean
		*/
		public boolean existsCause(){
			// Returns false both when the read throws InvalidRequest and when no instance is
			// present.
			try{
				return  getCause() != null;
			}
			catch( InvalidRequest e){
				return false;
			}
		}

		/**
		 * Held per thread and created when the class loads, before any writeSession call.
		 * initialValue is overridden to return a fresh Session.
		 */
		static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>(){
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};
	
	}

	/**
	* 
	* Causa a modificar
	*
	* @param id_cause : Identificador de la causa a modificar
	* @param code : Codigo de la causa
	* @param description : Descripcion de la causa
	* @param meaning : Significado de la causa
	* @param initial_date : Fecha de inicio de validez de la causa
	* @param end_date : Fecha fin de validez de la causa
	* @param id_seq_elements : Identificador del elemento secuencial del arbol
	* @param id_cause_father : Identificador de la causa padre
	* @param flg_update : Indica si la causa es modificable
	* @param optimist_lock : Versi&oacute;n del registro de la causa 
	* @param int_opr : Indica que las indisponibilidades asociadas resultan de interes OPR
	* @param int_cdm : Indica que las indisponibilidades asociadas permiten Cola de Manutencion
	* @param cdm_def : Indica si es la causa por defecto para Cola de Manutencion
	* @param gerenciable : Indica si la causa es por responsabilidad de la empresa
	* @param fallo : Indica si la causa es por fallo
	* @param tipo : Indica el tipo de la causa
	* @param flg_cdm : Indica si la causa tiene activo CDM
	*
	*/
	class Cause extends isf.servlets.ExchangeStructure3{	
	
		/**
		 * Offset of the 17 simple fields below. Each getter adds the field's position in the
		 * array, from +0 (id_cause) to +16 (flg_cdm).
		 */
		private int nInitialSimpleDefinition;	
	
		/**
		* Constructor de la parte 
		*/
		protected Cause( String strName, boolean bRepeatable, boolean bMandatory){
			super( strName, bRepeatable, bMandatory);
			// The order matters because getters index by position, so inserting a field shifts
			// every later index. For example, tipo is the sixteenth entry and is read at +15.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {  
			 	
				 new isf.servlets.ExchangeVariable_Long( "id_cause", "Identificador de la causa a modificar", true),  		
				 new isf.servlets.ExchangeVariable_String( "code", "Codigo de la causa", true),  		
				 new isf.servlets.ExchangeVariable_String( "description", "Descripcion de la causa", true),  		
				 new isf.servlets.ExchangeVariable_String( "meaning", "Significado de la causa", true),  		
				 new isf.servlets.ExchangeVariable_DateTime( "initial_date", "Fecha de inicio de validez de la causa"),  		
				 new isf.servlets.ExchangeVariable_DateTime( "end_date", "Fecha fin de validez de la causa"),  		
				 new isf.servlets.ExchangeVariable_Long( "id_seq_elements", "Identificador del elemento secuencial del arbol", true),  		
				 new isf.servlets.ExchangeVariable_Long( "id_cause_father", "Identificador de la causa padre", true),  		
				 new isf.servlets.ExchangeVariable_Boolean( "flg_update", "Indica si la causa es modificable", true),  		
				 new isf.servlets.ExchangeVariable_Long( "optimist_lock", "", true),  		
				 new isf.servlets.ExchangeVariable_Boolean( "int_opr", "Indica que las ind asociadas resultan de interes OPR"),  		
				 new isf.servlets.ExchangeVariable_Boolean( "int_cdm", "Indica que las ind asociadas permiten Cola de Manutencion"),  		
				 new isf.servlets.ExchangeVariable_Boolean( "cdm_def", "Indica si es la causa por defecto para Cola de Manutencion"),  		
				 new isf.servlets.ExchangeVariable_Boolean( "gerenciable", "Indica si la causa es por responsabilidad de la empresa"),  		
				 new isf.servlets.ExchangeVariable_Boolean( "fallo", "Indica si la causa es por fallo"),  		
				 new isf.servlets.ExchangeVariable_String( "tipo", "Indica el tipo de la causa"),  		
				 new isf.servlets.ExchangeVariable_Boolean( "flg_cdm", "Indica si la causa tiene activo cdm", true)  		};

			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions);
		}
		/**
		* Constructor de la parte
		*/
		public Cause(){
			// Not repeatable and mandatory, which matches the single readInstance(0) in getCause.
			this( "Cause", false, true);
			//Definimos el contenedor por defecto
			this.writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this));
		}
	
		/**
		*
		* Obtiene el campo id_cause
		*
		* @return id_cause: Identificador de la causa a modificar
		* @throws isf.servlets.InvalidRequest
		*/
		public long getIdCause() throws isf.servlets.InvalidRequest {
			 // Getters that return a primitive pass true and unbox the value. The getters that
			 // pass false return the wrapper or String and may return null.
			 return ((Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0], true)).longValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo id_cause
		*
		* @return boolean
		*/
		public boolean existsIdCause() {
			// For primitive getters, presence is judged only by whether the read throws
			// InvalidRequest, since the value has no null state to test.
			try {
			 	getIdCause();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo code
		*
		* @return code: Codigo de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public String getCode() throws isf.servlets.InvalidRequest {
			 // May return null, and existsCode treats null as absent.
			 return ((String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo code
		*
		* @return boolean
		*/
		public boolean existsCode() {
			try {
			 	 return getCode() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo description
		*
		* @return description: Descripcion de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public String getDescription() throws isf.servlets.InvalidRequest {
			 return ((String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo description
		*
		* @return boolean
		*/
		public boolean existsDescription() {
			try {
			 	 return getDescription() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo meaning
		*
		* @return meaning: Significado de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public String getMeaning() throws isf.servlets.InvalidRequest {
			 return ((String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo meaning
		*
		* @return boolean
		*/
		public boolean existsMeaning() {
			try {
			 	 return getMeaning() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo initial_date
		*
		* @return initial_date: Fecha de inicio de validez de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public java.util.Date getInitialDate() throws isf.servlets.InvalidRequest {
			 // The raw date is converted using the session user's id, so this depends on
			 // __CenOpeUpdateCause__.SESSION holding a user. The conversion call is made even when
			 // the field holds no value.
			 return (com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4], false), __CenOpeUpdateCause__.SESSION.get().getUser().getId()));
		}

		/**
		*
		* Comprueba si existe valor en el campo initial_date
		*
		* @return boolean
		*/
		public boolean existsInitialDate() {
			// This calls the full getter, so the session lookup and time-zone conversion also run
			// here. Only InvalidRequest is turned into false.
			try {
			 	 return getInitialDate() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo end_date
		*
		* @return end_date: Fecha fin de validez de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public java.util.Date getEndDate() throws isf.servlets.InvalidRequest {
			 // Same conversion as getInitialDate, applied to the sixth field (+5).
			 return (com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5], false), __CenOpeUpdateCause__.SESSION.get().getUser().getId()));
		}

		/**
		*
		* Comprueba si existe valor en el campo end_date
		*
		* @return boolean
		*/
		public boolean existsEndDate() {
			try {
			 	 return getEndDate() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo id_seq_elements
		*
		* @return id_seq_elements: Identificador del elemento secuencial del arbol
		* @throws isf.servlets.InvalidRequest
		*/
		public long getIdSeqElements() throws isf.servlets.InvalidRequest {
			 return ((Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6], true)).longValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo id_seq_elements
		*
		* @return boolean
		*/
		public boolean existsIdSeqElements() {
			try {
			 	getIdSeqElements();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo id_cause_father
		*
		* @return id_cause_father: Identificador de la causa padre
		* @throws isf.servlets.InvalidRequest
		*/
		public long getIdCauseFather() throws isf.servlets.InvalidRequest {
			 return ((Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7], true)).longValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo id_cause_father
		*
		* @return boolean
		*/
		public boolean existsIdCauseFather() {
			try {
			 	getIdCauseFather();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo flg_update
		*
		* @return flg_update: Indica si la causa es modificable
		* @throws isf.servlets.InvalidRequest
		*/
		public boolean getFlgUpdate() throws isf.servlets.InvalidRequest {
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 8], true)).booleanValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo flg_update
		*
		* @return boolean
		*/
		public boolean existsFlgUpdate() {
			try {
			 	getFlgUpdate();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo optimist_lock
		*
		* @return optimist_lock: Versi&oacute;n del registro de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public long getOptimistLock() throws isf.servlets.InvalidRequest {
			 // optimist_lock is read with true and unboxed to a long. existsOptimistLock reports
			 // false only when the read throws.
			 return ((Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 9], true)).longValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo optimist_lock
		*
		* @return boolean
		*/
		public boolean existsOptimistLock() {
			try {
			 	getOptimistLock();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo int_opr
		*
		* @return int_opr: Indica que las indisponibilidades asociadas resultan de interes OPR
		* @throws isf.servlets.InvalidRequest
		*/
		public Boolean getIntOpr() throws isf.servlets.InvalidRequest {
			 // The flags from int_opr to fallo return the Boolean wrapper, so null (absent) stays
			 // distinct from false.
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 10], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo int_opr
		*
		* @return boolean
		*/
		public boolean existsIntOpr() {
			try {
			 	 return getIntOpr() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo int_cdm
		*
		* @return int_cdm: Indica que las indisponibilidades asociadas permiten Cola de Manutencion
		* @throws isf.servlets.InvalidRequest
		*/
		public Boolean getIntCdm() throws isf.servlets.InvalidRequest {
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 11], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo int_cdm
		*
		* @return boolean
		*/
		public boolean existsIntCdm() {
			try {
			 	 return getIntCdm() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo cdm_def
		*
		* @return cdm_def: Indica si es la causa por defecto para Cola de Manutencion
		* @throws isf.servlets.InvalidRequest
		*/
		public Boolean getCdmDef() throws isf.servlets.InvalidRequest {
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 12], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo cdm_def
		*
		* @return boolean
		*/
		public boolean existsCdmDef() {
			try {
			 	 return getCdmDef() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo gerenciable
		*
		* @return gerenciable: Indica si la causa es por responsabilidad de la empresa
		* @throws isf.servlets.InvalidRequest
		*/
		public Boolean getGerenciable() throws isf.servlets.InvalidRequest {
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 13], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo gerenciable
		*
		* @return boolean
		*/
		public boolean existsGerenciable() {
			try {
			 	 return getGerenciable() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo fallo
		*
		* @return fallo: Indica si la causa es por fallo
		* @throws isf.servlets.InvalidRequest
		*/
		public Boolean getFallo() throws isf.servlets.InvalidRequest {
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 14], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo fallo
		*
		* @return boolean
		*/
		public boolean existsFallo() {
			try {
			 	 return getFallo() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo tipo
		*
		* @return tipo: Indica el tipo de la causa
		* @throws isf.servlets.InvalidRequest
		*/
		public String getTipo() throws isf.servlets.InvalidRequest {
			 return ((String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 15], false));
		}

		/**
		*
		* Comprueba si existe valor en el campo tipo
		*
		* @return boolean
		*/
		public boolean existsTipo() {
			try {
			 	 return getTipo() != null;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

		/**
		*
		* Obtiene el campo flg_cdm
		*
		* @return flg_cdm: Indica si la causa tiene activo CDM
		* @throws isf.servlets.InvalidRequest
		*/
		public boolean getFlgCdm() throws isf.servlets.InvalidRequest {
			 // Unlike the other flags from int_opr onwards, flg_cdm is read with true and unboxed,
			 // so it has no null state.
			 return ((Boolean)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 16], true)).booleanValue();
		}

		/**
		*
		* Comprueba si existe valor en el campo flg_cdm
		*
		* @return boolean
		*/
		public boolean existsFlgCdm() {
			try {
			 	getFlgCdm();
			 	return true;
			}
			catch( isf.servlets.InvalidRequest ir) {
				return false;
			}
		}

	}

	
	
}
