/*
 * Defines the result shape of the CenOpeDeinListaDesc service: a top-level structure holding
 * lista_sal records, each a fixed set of twenty-three string, long and date-time fields. Callers
 * build a ListaSal and fill it through its setters. They then pass it to addListaSal, which
 * appends it to the top-level structure and refreshes that structure; removeListaSal drops one
 * record by position. Each setter writes its value into the slot at nInitialField plus a fixed
 * position, then calls updateField on the same slot. The one piece of state shared between threads
 * is the per-thread Session, which setFecHorSolicitudTs consults to shift the request timestamp
 * into a user's time zone.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * This is the <code>Result</code> interface for handling request/result duples of the <code>CenOpeDeinListaDesc</code> middleware service.
 */
public interface ICenOpeDeinListaDescResult extends isf.servlets.Result, isf.servlets.IValidable {

	/**
	 * Top-level result structure whose one complex definition is a ListaSal template, registered
	 * at the offset kept in nInitialComplexDefinition so that add and remove can find it.
	 */
	static class __CenOpeDeinListaDesc__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Position of the ListaSal definition among the complex definitions, as returned by
		 * appendComplexDefinitions; addListaSal and removeListaSal both index from it.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Default Session, used by a thread that has not written its own. setFecHorSolicitudTs
		 * reads the current thread's Session through the class, not through an instance.
		 */
		static isf.servlets.Session SESSION = new isf.servlets.Session() {
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};

		/**
		 * As an InheritableThreadLocal, a new thread starts with the Session its parent had set
		 * when it was created, and otherwise with the shared SESSION object, so all threads that
		 * never call writeSession share one Session.
		 */
		private static final ThreadLocal<isf.servlets.Session> THREAD_SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
			protected isf.servlets.Session initialValue() {
				return SESSION;
			}
		};
		
		/**
		 * The protected form lets a caller choose the name and the repeatable and mandatory flags;
		 * it registers the ListaSal definition but installs no arranger.
		 */
		protected __CenOpeDeinListaDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure [] complexDefinitions = {new ListaSal()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeinListaDesc__() {
			this("CenOpeDeinListaDesc",false,false);

			// Only the no-argument constructor installs the arranger, and it does so after the
			// delegated constructor has registered the definitions.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		} 		

		/**
		 * Replacing the current thread's Session changes the user whose time zone every later
		 * setFecHorSolicitudTs call on this thread converts to, on any instance.
		 */
		void writeSession(isf.servlets.Session Session) {__CenOpeDeinListaDesc__.THREAD_SESSION.set(Session);}
		/**
		 * Returns the calling thread's Session, which is SESSION unless this thread, or its parent
		 * before creating it, wrote another.
		 */
		isf.servlets.Session readSession() {return __CenOpeDeinListaDesc__.THREAD_SESSION.get();} 

		public void addListaSal(ListaSal myListaSal) throws isf.servlets.InvalidResult {
			// Appends the record to the ListaSal definition's instances, then
			// updateComplexStructure refreshes that same definition; both calls use one offset so
			// they act on one structure.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myListaSal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeListaSal(int i) throws isf.servlets.InvalidResult {
			// Removes the instance at position i among the ListaSal instances added so far, then
			// refreshes the same definition that addListaSal uses.
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	/**
	 * One repeatable record of the result list; its field slots are fixed by the array built in
	 * the protected constructor.
	 */
	static class ListaSal extends isf.servlets.ExchangeStructure3 {
		private int nInitialField;
		
		protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			// Order matters: each setter below addresses its slot as nInitialField plus its
			// position here, from cod_act_fisico at 0 to usu_cambio_estado at 22, so inserting or
			// reordering an entry means changing the index in every later setter.
			isf.servlets.ExchangeVariable [] fields = 
				{new isf.servlets.ExchangeVariable_String("cod_act_fisico", "", true),
					new isf.servlets.ExchangeVariable_String("cod_autorizante", ""),
					new isf.servlets.ExchangeVariable_String("cod_dein_descargo_usu", "", true),
					new isf.servlets.ExchangeVariable_String("cod_nodo_asociado", "", true),
					new isf.servlets.ExchangeVariable_String("cod_serv_solicitante", "", true),
					new isf.servlets.ExchangeVariable_String("des_act_fisico", ""),
					new isf.servlets.ExchangeVariable_String("des_autorizante", ""),
					new isf.servlets.ExchangeVariable_String("des_estado", "", true),
					new isf.servlets.ExchangeVariable_String("des_motivo", ""),
					new isf.servlets.ExchangeVariable_String("des_nodo_asociado", ""),
					new isf.servlets.ExchangeVariable_String("des_serv_solicitante", ""),
					new isf.servlets.ExchangeVariable_String("des_tipo_descargo", "", true),
					new isf.servlets.ExchangeVariable_DateTime("fec_hor_solicitud_ts", "", true),
					new isf.servlets.ExchangeVariable_String("fech_retirada", ""),
					new isf.servlets.ExchangeVariable_Long("id_dein_descargo", "", true),
					new isf.servlets.ExchangeVariable_Long("id_dein_estado", "", true),
					new isf.servlets.ExchangeVariable_Long("id_dein_tipos_desc", "", true),
					new isf.servlets.ExchangeVariable_Long("ind_ot", "", true),
					new isf.servlets.ExchangeVariable_String("num_ot", ""),
					new isf.servlets.ExchangeVariable_Long("num_tarj_pel", ""),
					new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
					new isf.servlets.ExchangeVariable_Long("total_ots", ""),
					new isf.servlets.ExchangeVariable_String("usu_cambio_estado", "")
				};
			// Offset returned by appendFields, added to each setter's position so that the setters
			// land on this array's slots.
			nInitialField = appendFields(fields);
		}

		public ListaSal() {
			// Named lista_sal, repeatable and not mandatory per the delegated constructor's
			// parameters.
			this("lista_sal",true, false);

			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setCodActFisico( String myCodActFisico) throws isf.servlets.InvalidResult {
			// Every setter follows this pattern: write the value into its slot, then call
			// updateField on that same slot; both calls must use the same index.
			writeFieldValueObj(fields[nInitialField + 0], myCodActFisico); 
			updateField(fields[nInitialField + 0]);
		}

		public void setCodAutorizante( String myCodAutorizante) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 1], myCodAutorizante); 
			updateField(fields[nInitialField + 1]);
		}

		public void setCodDeinDescargoUsu( String myCodDeinDescargoUsu) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 2], myCodDeinDescargoUsu); 
			updateField(fields[nInitialField + 2]);
		}

		public void setCodNodoAsociado( String myCodNodoAsociado) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 3], myCodNodoAsociado); 
			updateField(fields[nInitialField + 3]);
		}

		public void setCodServSolicitante( String myCodServSolicitante) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 4], myCodServSolicitante); 
			updateField(fields[nInitialField + 4]);
		}

		public void setDesActFisico( String myDesActFisico) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 5], myDesActFisico); 
			updateField(fields[nInitialField + 5]);
		}

		public void setDesAutorizante( String myDesAutorizante) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 6], myDesAutorizante); 
			updateField(fields[nInitialField + 6]);
		}

		public void setDesEstado( String myDesEstado) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 7], myDesEstado); 
			updateField(fields[nInitialField + 7]);
		}

		public void setDesMotivo( String myDesMotivo) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 8], myDesMotivo); 
			updateField(fields[nInitialField + 8]);
		}

		public void setDesNodoAsociado( String myDesNodoAsociado) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 9], myDesNodoAsociado); 
			updateField(fields[nInitialField + 9]);
		}

		public void setDesServSolicitante( String myDesServSolicitante) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 10], myDesServSolicitante); 
			updateField(fields[nInitialField + 10]);
		}

		public void setDesTipoDescargo( String myDesTipoDescargo) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 11], myDesTipoDescargo); 
			updateField(fields[nInitialField + 11]);
		}

		/**
		 * The date stored in slot 12 is the converted value, not the argument, so two threads with
		 * different Sessions storing the same Date can store different values.
		 */
		public void setFecHorSolicitudTs( java.util.Date myFecHorSolicitudTs) throws isf.servlets.InvalidResult {
			// converted to the session user's time zone before storing
			myFecHorSolicitudTs=CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorSolicitudTs, __CenOpeDeinListaDesc__.THREAD_SESSION.get().getUser().getId());
			writeFieldValueObj(fields[nInitialField + 12], myFecHorSolicitudTs); 
			updateField(fields[nInitialField + 12]);
		}

		public void setFechRetirada( String myFechRetirada) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 13], myFechRetirada); 
			updateField(fields[nInitialField + 13]);
		}

		public void setIdDeinDescargo( long myIdDeinDescargo) throws isf.servlets.InvalidResult {
			// The primitive is boxed because writeFieldValueObj takes an object; slots 15 to 17
			// and 19 to 21 are handled the same way.
			writeFieldValueObj(fields[nInitialField + 14], new Long(myIdDeinDescargo)); 
			updateField(fields[nInitialField + 14]);
		}

		public void setIdDeinEstado( long myIdDeinEstado) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 15], new Long(myIdDeinEstado)); 
			updateField(fields[nInitialField + 15]);
		}

		public void setIdDeinTiposDesc( long myIdDeinTiposDesc) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 16], new Long(myIdDeinTiposDesc)); 
			updateField(fields[nInitialField + 16]);
		}

		public void setIndOt( long myIndOt) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 17], new Long(myIndOt)); 
			updateField(fields[nInitialField + 17]);
		}

		public void setNumOt( String myNumOt) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 18], myNumOt); 
			updateField(fields[nInitialField + 18]);
		}

		public void setNumTarjPel( long myNumTarjPel) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 19], new Long(myNumTarjPel)); 
			updateField(fields[nInitialField + 19]);
		}

		/**
		 * optimist_lock is written like any other long; nothing in this class compares or checks
		 * it.
		 */
		public void setOptimistLock( long myOptimistLock) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 20], new Long(myOptimistLock)); 
			updateField(fields[nInitialField + 20]);
		}

		public void setTotalOts( long myTotalOts) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 21], new Long(myTotalOts)); 
			updateField(fields[nInitialField + 21]);
		}

		public void setUsuCambioEstado( String myUsuCambioEstado) throws isf.servlets.InvalidResult {
			writeFieldValueObj(fields[nInitialField + 22], myUsuCambioEstado); 
			updateField(fields[nInitialField + 22]);
		}

	}

	/**
	 * Callers pass a ListaSal already filled through its setters; failures surface as
	 * InvalidResult.
	 */
	void addListaSal(ListaSal myListaSal) throws isf.servlets.InvalidResult;

	void removeListaSal(int myListaSal) throws isf.servlets.InvalidResult;
}
