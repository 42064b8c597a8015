/*
 * Builds a nested response structure on the isf.servlets exchange framework. The top level holds
 * an int ready, a list of mensaje strings, a boolean correct and one Global child, and Global
 * holds repeatable row and row_tramos entries made of typed fields. Each constructor registers its
 * field or child definitions with the base class and keeps the start offset it gets back. Every
 * setter then writes at that offset plus a fixed position and calls the matching update method.
 * Date setters in Row and RowTramos convert to the client time zone with the user id of the
 * session chosen by currentSession, so writeSession must run first on the filling thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Interface Result para Result_CenOpeGetIndInstInge.
 */
public interface ICenOpeGetIndInstIngeResult extends Result, IValidable
{
	/**
	 * Sets the Global structure that carries the row and row_tramos lists; the implementation
	 * below places it as the only instance of its slot.
	 */
	void setGlobal(Global myGlobal) throws InvalidResult;
	
	
	
	/**
	 * The implementation writes the value into ready, the first simple field declared by
	 * __CenOpeGetIndInstInge__.
	 */
	void setReady(int myReady) throws InvalidResult;
	
	
	
	/**
	 * The implementation appends to the mensaje list, so repeated calls add further entries
	 * instead of replacing earlier ones.
	 */
	void addMensaje(String myMensaje) throws InvalidResult;

	
	
	/**
	 * Removes one entry of the mensaje list by position, the same list that addMensaje appends to.
	 */
	void removeMensaje(int index) throws InvalidResult;

	
	
	/**
	 * The implementation writes correct, the third simple field declared by
	 * __CenOpeGetIndInstInge__.
	 */
	void setCorrect(boolean myCorrect) throws InvalidResult;

	
	
	/**
	 * Estructura de salida de datos (Result) para Result_CenOpeGetIndInstInge.
	 * <br>Esta estructura de datos deriva de {@link com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeResult}.
	 * <ul>
	 *   <li><code>ready</code> (int obligatorio). (No identif.)
	 *   <li><code>mensaje</code> (lista de String), Error producido. (No identif.)
	 *   <li><code>correct</code> (boolean obligatorio), Executed correctly. (No identif.)
	 *   <li><code>global</code> (Global). (No identif.)
	 * </ul>
	 */
	static class __CenOpeGetIndInstInge__ extends ExchangeStructure3
	{
		// Campos simples
		private int nInitialSimpleDefinition;
		// Campos complejos
		private int nInitialComplexDefinition;
	
	
	
		// Ultima sesion recibida; las fechas se convierten con la sesion de cada hilo (THREAD_SESSION)
		static Session SESSION = new Session() {
			// The initial SESSION is an anonymous Session whose initialValue hook returns a fresh
			// Session. currentSession falls back to it until writeSession replaces SESSION.
			protected Session initialValue()
			{
				return new Session();
			}
		};
	
	
	
		// Sesion del hilo actual; sus datos de usuario se usan para convertir las fechas a la zona horaria del cliente
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
	
	
	
		/**
		 * Picks the session for date conversion. The value stored for this thread wins, or the one
		 * inherited from the thread that created it, since THREAD_SESSION is an
		 * InheritableThreadLocal. SESSION is used only when the thread has none. Example: thread A
		 * calls writeSession(S1), then thread B calls writeSession(S2). A still gets S1, while a
		 * thread with no value of its own gets S2.
		 */
		private static Session currentSession()
		{
			Session session = THREAD_SESSION.get();
			return session != null ? session : SESSION;
		}
	
	
	
		/**
		 * Inicializa la estructura de datos.
		 * <br>Define la estructura de datos, y sus valores por omisi&oacute;n (y su acceso).
		 */
		protected __CenOpeGetIndInstInge__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Passes the repeatable and mandatory flags through in the order received. The public
			// constructor gives false for both.
			super(strName, bRepeatable, bMandatory);
		
			// Campos simples
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Int("ready", "", true),
				new ExchangeVariable_String("mensaje", "Error producido"), 
				new ExchangeVariable_Boolean("correct", "Executed correctly", true)};
			// The returned offset is where these three entries start in the inherited
			// simpleDefinitions array. The local array shadows that inherited one only inside this
			// constructor. Setters use +0 for ready, +1 for mensaje and +2 for correct, so this
			// array's order must match them. The javadoc marks ready and correct as obligatorio,
			// the two entries built with a trailing true.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			// Campos Third Normal Form
			ExchangeStructure[] complexDefinitions = {
				new Global()};
			// Global is the only complex child registered here, so setGlobal reaches it at offset
			// +0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
	
	
		public __CenOpeGetIndInstInge__()
		{
			this("CenOpeGetIndInstInge", false, false);
			// The arranger is attached only after this() has run the constructor that registers
			// the definitions, so it is built over a structure whose fields already exist.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		
		
		/**
		 * Call this on the thread that fills Row and RowTramos, or on the thread that later
		 * creates it, before any date setter runs. Otherwise conversion uses whatever SESSION last
		 * held.
		 */
		void writeSession(Session session)
		{
			// The session is kept for the current thread, and it sets the user that the Row and
			// RowTramos date setters convert with on this thread. SESSION still holds the last one.
			THREAD_SESSION.set(session);
			SESSION = session;
		}

		
		
		/**
		 * Returns the session that the date setters would use on this thread. This may differ from
		 * the session most recently written by another thread.
		 */
		Session readSession()
		{
			return currentSession();
		}

		
		
		public void setGlobal(Global myGlobal) throws InvalidResult
		{
			// readFinalStructureForWrite yields the slot registered for Global, and
			// writeOnlyInstance stores myGlobal there as its single instance. This matches
			// Global's public constructor passing false for bRepeatable. The update then uses
			// complexDefinitions at the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	

	
		public void setReady(int myReady) throws InvalidResult
		{
			// The int is boxed because writeFieldValueObj takes an object. The update call must
			// name the same definition index as the write.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(myReady));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	

	
		public void addMensaje(String myMensaje) throws InvalidResult
		{
			// appendFieldValueObj adds to the values held by mensaje, so calling with "a" and then
			// "b" leaves two entries in that order.
			appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMensaje);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	

	
		public void removeMensaje(int index) throws InvalidResult
		{
			// Offset +1 is mensaje, the same entry that addMensaje writes to, and the update
			// refreshes that same definition.
			removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], index);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	

	
		public void setCorrect(boolean myCorrect) throws InvalidResult
		{
			// Offset +2 is correct, the third simple definition registered in the constructor. The
			// boolean is boxed like ready.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Boolean(myCorrect));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	

	}
	
	
	
	/**
	 * Estructura de datos para Global.
	 * <br>Esta estructura de datos deriva de {@link com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeResult.__CenOpeGetIndInstInge__}.
	 * <br>Contiene las estructuras repetibles <code>row</code> y <code>row_tramos</code>.
	 */
	public static class Global extends ExchangeStructure3
	{

		// Campos Third Normal Form
		private int nInitialComplexDefinition;
	
	
	
		/**
		 * Inicializa la estructura de datos.
		 * <br>Define la estructura de datos, y sus valores por omisi&oacute;n (y su acceso).
		 */
		protected Global(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Global's public constructor passes bRepeatable false, so the parent holds it as one
			// instance, while the two children it registers are repeatable.
			super(strName, bRepeatable, bMandatory);
		
			// Campos Third Normal Form
			ExchangeStructure[] complexDefinitions = {
				new Row(),
				new RowTramos()};
			// Offset +0 is Row (row) and +1 is RowTramos (row_tramos). The add and remove methods
			// below depend on this order.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
	
	
		public Global()
		{
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		
		
		public void addRow(Row myRow) throws InvalidResult
		{
			// addInstance puts a further Row into the repeatable row slot, one entry per call, so
			// filling n rows takes n calls.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myRow);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		
		
		public void removeRow(int index) throws InvalidResult
		{
			// Removes one row by its index in the row list, then refreshes the same complex
			// definition as addRow.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		
		
		public void addRowTramos(RowTramos myRowTramos) throws InvalidResult
		{
			// Same pattern as addRow, but at offset +1, the row_tramos slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(myRowTramos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		
		
		public void removeRowTramos(int index) throws InvalidResult
		{
			// Mirrors removeRow on the row_tramos list.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		
		
		/**
		 * Estructura de datos para Row.
		 * <br>Esta estructura de datos deriva de {@link com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeResult.Global}.
		 * <br>Permite la inserci&oacute;n m&uacute;ltiple de Row.
		 */
		public static class Row extends ExchangeStructure3
		{

			// Campos simples
			private int nInitialField;
		
		
		
			/**
			 * Inicializa la estructura de datos.
			 * <br>Define la estructura de datos, y sus valores por omisi&oacute;n (y su acceso).
			 */
			protected Row(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
			
				// Campos simples
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("causa", "", true), 
					new ExchangeVariable_Long("cdm", ""), 
					new ExchangeVariable_Long("cdm_cau", ""), 
					new ExchangeVariable_String("cod_causa", ""), 
					new ExchangeVariable_String("cod_est_ons", "", true), 
					new ExchangeVariable_String("cod_estado", "", true), 
					new ExchangeVariable_String("cod_ind_inst", "", true), 
					new ExchangeVariable_String("cod_nodo_asociado", "", true), 
					new ExchangeVariable_String("cod_ons", "", true), 
					new ExchangeVariable_String("cod_usu_solicitud", ""), 
					new ExchangeVariable_String("des_central", "", true), 
					new ExchangeVariable_String("des_est_ons", "", true), 
					new ExchangeVariable_String("descripcion", "", true), 
					new ExchangeVariable_Double("dias", ""), 
					new ExchangeVariable_Double("ene_indisponible", ""), 
					new ExchangeVariable_String("estado", "", true), 
					new ExchangeVariable_Long("fallo", ""), 
					new ExchangeVariable_DateTime("fec_fin_nota", "", true), 
					new ExchangeVariable_DateTime("fec_fin_ts", "", true), 
					new ExchangeVariable_DateTime("fec_hor_solicitud", "", true), 
					new ExchangeVariable_DateTime("fec_ini_ts", "", true), 
					new ExchangeVariable_DateTime("fec_nota", "", true), 
					new ExchangeVariable_Double("horas", ""), 
					new ExchangeVariable_Long("id_detalle", "", true), 
					new ExchangeVariable_Long("id_ind_inst", "", true), 
					new ExchangeVariable_Long("ind_agru", "", true), 
					new ExchangeVariable_Long("ind_ind", "", true), 
					new ExchangeVariable_Long("ind_ind_pot", "", true), 
					new ExchangeVariable_Long("ind_inin", "", true), 
					new ExchangeVariable_Long("ind_intv", "", true), 
					new ExchangeVariable_Long("ind_sfioro", "", true), 
					new ExchangeVariable_String("inge", "", true), 
					new ExchangeVariable_String("modo_function", "", true), 
					new ExchangeVariable_Long("muestra_n_e", "", true), 
					new ExchangeVariable_String("nom_elem_ind", "", true), 
					new ExchangeVariable_String("nom_elem_intv", "", true), 
					new ExchangeVariable_String("nota_ejercicio", "", true), 
					new ExchangeVariable_Long("num_grupos", "", true), 
					new ExchangeVariable_Long("ons", "", true), 
					new ExchangeVariable_Long("opr", ""), 
					new ExchangeVariable_Long("optimist_lock", "", true), 
					new ExchangeVariable_Long("origen", "", true), 
					new ExchangeVariable_String("origen1", "", true), 
					new ExchangeVariable_Double("pi", ""), 
					new ExchangeVariable_Double("pot_disponible", ""), 
					new ExchangeVariable_Double("pot_indisp", "", true), 
					new ExchangeVariable_Double("pot_nominal", ""), 
					new ExchangeVariable_Long("relevante", "")};
				// The offset marks where these 48 entries start in the inherited fields array.
				// Each setter uses its position in this list: causa at +0, fec_fin_nota at +17 and
				// relevante at +47. Adding or moving an entry shifts every later index, and every
				// affected setter must change with it.
				nInitialField = appendFields(fields);
			}
		
		
		
			public Row()
			{
				// Registered under the name row with bRepeatable true, which is what lets
				// Global.addRow hold many of them.
				this("row", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			
			
			public void setCausa(String myCausa) throws InvalidResult
			{
				// String values are passed as given. The numeric setters below box their primitive
				// before the same call.
				writeFieldValueObj(fields[nInitialField + 0], myCausa);
				updateField(fields[nInitialField + 0]);
			}
		

			
			public void setCdm(long myCdm) throws InvalidResult
			{
				// cdm at +1 is an ExchangeVariable_Long, so the long is boxed as Long to match the
				// declared type.
				writeFieldValueObj(fields[nInitialField + 1], new Long(myCdm));
				updateField(fields[nInitialField + 1]);
			}
		

			
			public void setCdmCau(long myCdmCau) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 2], new Long(myCdmCau));
				updateField(fields[nInitialField + 2]);
			}
		

			
			public void setCodCausa(String myCodCausa) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 3], myCodCausa);
				updateField(fields[nInitialField + 3]);
			}
		

			
			public void setCodEstOns(String myCodEstOns) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 4], myCodEstOns);
				updateField(fields[nInitialField + 4]);
			}
		

			
			public void setCodEstado(String myCodEstado) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 5], myCodEstado);
				updateField(fields[nInitialField + 5]);
			}
		

			
			public void setCodIndInst(String myCodIndInst) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 6], myCodIndInst);
				updateField(fields[nInitialField + 6]);
			}
		

			
			public void setCodNodoAsociado(String myCodNodoAsociado) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 7], myCodNodoAsociado);
				updateField(fields[nInitialField + 7]);
			}
		

			
			public void setCodOns(String myCodOns) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 8], myCodOns);
				updateField(fields[nInitialField + 8]);
			}
		

			
			public void setCodUsuSolicitud(String myCodUsuSolicitud) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 9], myCodUsuSolicitud);
				updateField(fields[nInitialField + 9]);
			}
		

			
			public void setDesCentral(String myDesCentral) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 10], myDesCentral);
				updateField(fields[nInitialField + 10]);
			}
		

			
			public void setDesEstOns(String myDesEstOns) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 11], myDesEstOns);
				updateField(fields[nInitialField + 11]);
			}
		

			
			public void setDescripcion(String myDescripcion) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 12], myDescripcion);
				updateField(fields[nInitialField + 12]);
			}
		

			
			public void setDias(double myDias) throws InvalidResult
			{
				// dias at +13 is an ExchangeVariable_Double, so the double is boxed as Double. The
				// RowTramos dias is a separate definition.
				writeFieldValueObj(fields[nInitialField + 13], new Double(myDias));
				updateField(fields[nInitialField + 13]);
			}
		

			
			public void setEneIndisponible(double myEneIndisponible) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 14], new Double(myEneIndisponible));
				updateField(fields[nInitialField + 14]);
			}
		

			
			public void setEstado(String myEstado) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 15], myEstado);
				updateField(fields[nInitialField + 15]);
			}
		

			
			public void setFallo(long myFallo) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 16], new Long(myFallo));
				updateField(fields[nInitialField + 16]);
			}
		

			
			public void setFecFinNota(Date myFecFinNota) throws InvalidResult
			{
				// Dates are returned in the client's time zone. The value is converted using the
				// id of the user held by this thread's session at the moment of the call, so
				// writeSession must already have been given the right session before rows are
				// filled. If getUser() returns null, this line throws NullPointerException before
				// anything is written.
				myFecFinNota = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFinNota, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 17], myFecFinNota);
				updateField(fields[nInitialField + 17]);
			}
		

			
			/**
			 * Uses the same conversion and session user as setFecFinNota, then stores the result
			 * at +18, fec_fin_ts.
			 */
			public void setFecFinTs(Date myFecFinTs) throws InvalidResult
			{
				myFecFinTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFinTs, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 18], myFecFinTs);
				updateField(fields[nInitialField + 18]);
			}
		

			
			public void setFecHorSolicitud(Date myFecHorSolicitud) throws InvalidResult
			{
				// The date is converted like fec_fin_nota, using the user of this thread's session.
				myFecHorSolicitud = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorSolicitud, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 19], myFecHorSolicitud);
				updateField(fields[nInitialField + 19]);
			}
		

			
			public void setFecIniTs(Date myFecIniTs) throws InvalidResult
			{
				// Same conversion as the other date setters. The converted value, not the
				// argument, is stored at +20, fec_ini_ts.
				myFecIniTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniTs, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 20], myFecIniTs);
				updateField(fields[nInitialField + 20]);
			}
		

			
			public void setFecNota(Date myFecNota) throws InvalidResult
			{
				// Same conversion again, for fec_nota at +21, the last DateTime entry in Row.
				myFecNota = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecNota, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 21], myFecNota);
				updateField(fields[nInitialField + 21]);
			}
		

			
			public void setHoras(double myHoras) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 22], new Double(myHoras));
				updateField(fields[nInitialField + 22]);
			}
		

			
			public void setIdDetalle(long myIdDetalle) throws InvalidResult
			{
				// id_detalle at +23 is a Long built with a trailing true, as are the ind_* entries
				// from +25 to +30 that follow.
				writeFieldValueObj(fields[nInitialField + 23], new Long(myIdDetalle));
				updateField(fields[nInitialField + 23]);
			}
		

			
			public void setIdIndInst(long myIdIndInst) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 24], new Long(myIdIndInst));
				updateField(fields[nInitialField + 24]);
			}
		

			
			public void setIndAgru(long myIndAgru) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 25], new Long(myIndAgru));
				updateField(fields[nInitialField + 25]);
			}
		

			
			public void setIndInd(long myIndInd) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 26], new Long(myIndInd));
				updateField(fields[nInitialField + 26]);
			}
		

			
			public void setIndIndPot(long myIndIndPot) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 27], new Long(myIndIndPot));
				updateField(fields[nInitialField + 27]);
			}
		

			
			public void setIndInin(long myIndInin) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 28], new Long(myIndInin));
				updateField(fields[nInitialField + 28]);
			}
		

			
			public void setIndIntv(long myIndIntv) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 29], new Long(myIndIntv));
				updateField(fields[nInitialField + 29]);
			}
		

			
			public void setIndSfioro(long myIndSfioro) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 30], new Long(myIndSfioro));
				updateField(fields[nInitialField + 30]);
			}
		

			
			public void setInge(String myInge) throws InvalidResult
			{
				// inge here is at +31. RowTramos has its own inge entry at +6, so the two setters
				// write different definitions.
				writeFieldValueObj(fields[nInitialField + 31], myInge);
				updateField(fields[nInitialField + 31]);
			}
		

			
			public void setModoFunction(String myModoFunction) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 32], myModoFunction);
				updateField(fields[nInitialField + 32]);
			}
		

			
			public void setMuestraNE(long myMuestraNE) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 33], new Long(myMuestraNE));
				updateField(fields[nInitialField + 33]);
			}
		

			
			public void setNomElemInd(String myNomElemInd) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 34], myNomElemInd);
				updateField(fields[nInitialField + 34]);
			}
		

			
			public void setNomElemIntv(String myNomElemIntv) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 35], myNomElemIntv);
				updateField(fields[nInitialField + 35]);
			}
		

			
			public void setNotaEjercicio(String myNotaEjercicio) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 36], myNotaEjercicio);
				updateField(fields[nInitialField + 36]);
			}
		

			
			public void setNumGrupos(long myNumGrupos) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 37], new Long(myNumGrupos));
				updateField(fields[nInitialField + 37]);
			}
		

			
			public void setOns(long myOns) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 38], new Long(myOns));
				updateField(fields[nInitialField + 38]);
			}
		

			
			public void setOpr(long myOpr) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 39], new Long(myOpr));
				updateField(fields[nInitialField + 39]);
			}
		

			
			public void setOptimistLock(long myOptimistLock) throws InvalidResult
			{
				// optimist_lock at +40 is written as a plain Long like the other numeric fields;
				// nothing in this class reads or compares it.
				writeFieldValueObj(fields[nInitialField + 40], new Long(myOptimistLock));
				updateField(fields[nInitialField + 40]);
			}
		

			
			public void setOrigen(long myOrigen) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 41], new Long(myOrigen));
				updateField(fields[nInitialField + 41]);
			}
		

			
			public void setOrigen1(String myOrigen1) throws InvalidResult
			{
				// origen1 at +42 is the String entry right after the Long origen at +41, so each
				// of the two setters targets its own index.
				writeFieldValueObj(fields[nInitialField + 42], myOrigen1);
				updateField(fields[nInitialField + 42]);
			}
		

			
			public void setPi(double myPi) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 43], new Double(myPi));
				updateField(fields[nInitialField + 43]);
			}
		

			
			public void setPotDisponible(double myPotDisponible) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 44], new Double(myPotDisponible));
				updateField(fields[nInitialField + 44]);
			}
		

			
			public void setPotIndisp(double myPotIndisp) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 45], new Double(myPotIndisp));
				updateField(fields[nInitialField + 45]);
			}
		

			
			public void setPotNominal(double myPotNominal) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 46], new Double(myPotNominal));
				updateField(fields[nInitialField + 46]);
			}
		

			
			public void setRelevante(long myRelevante) throws InvalidResult
			{
				// relevante is the last entry, at +47; a field appended to the constructor's array
				// would take +48.
				writeFieldValueObj(fields[nInitialField + 47], new Long(myRelevante));
				updateField(fields[nInitialField + 47]);
			}
		

		}
		
		
		
		/**
		 * Estructura de datos para RowTramos.
		 * <br>Esta estructura de datos deriva de {@link com.cydenex.ocen.operacion.servlets.ICenOpeGetIndInstIngeResult.Global}.
		 * <br>Permite la inserci&oacute;n m&uacute;ltiple de RowTramos.
		 */
		public static class RowTramos extends ExchangeStructure3
		{

			// Campos simples
			private int nInitialField;
		
		
		
			/**
			 * Inicializa la estructura de datos.
			 * <br>Define la estructura de datos, y sus valores por omisi&oacute;n (y su acceso).
			 */
			protected RowTramos(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
			
				// Campos simples
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("cod_inge_detalle_usu", "", true), 
					new ExchangeVariable_Double("dias", ""), 
					new ExchangeVariable_DateTime("fec_hor_fin_ts", "", true), 
					new ExchangeVariable_DateTime("fec_hor_ini_ts", "", true), 
					new ExchangeVariable_Double("horas", ""), 
					new ExchangeVariable_Long("ind_inge_incidencia", "", true), 
					new ExchangeVariable_String("inge", "", true), 
					new ExchangeVariable_Double("pot_indisp", "", true)};
				// Eight entries, from cod_inge_detalle_usu at +0 to pot_indisp at +7. dias, horas
				// and pot_indisp also exist in Row, but here they are separate definitions at
				// different offsets.
				nInitialField = appendFields(fields);
			}
		
		
		
			public RowTramos()
			{
				// Named row_tramos and repeatable, so Global.addRowTramos can hold several
				// instances.
				this("row_tramos", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			
			
			public void setCodIngeDetalleUsu(String myCodIngeDetalleUsu) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 0], myCodIngeDetalleUsu);
				updateField(fields[nInitialField + 0]);
			}
		

			
			public void setDias(double myDias) throws InvalidResult
			{
				// dias at +1 is boxed as Double to match its ExchangeVariable_Double definition.
				writeFieldValueObj(fields[nInitialField + 1], new Double(myDias));
				updateField(fields[nInitialField + 1]);
			}
		

			
			public void setFecHorFinTs(Date myFecHorFinTs) throws InvalidResult
			{
				// This converts to the client time zone with the user of this thread's session, the
				// same way the Row date setters do. A session without a user makes this throw
				// before the write.
				myFecHorFinTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorFinTs, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 2], myFecHorFinTs);
				updateField(fields[nInitialField + 2]);
			}
		

			
			public void setFecHorIniTs(Date myFecHorIniTs) throws InvalidResult
			{
				// The date is converted like fec_hor_fin_ts, using the user of this thread's session.
				myFecHorIniTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorIniTs, __CenOpeGetIndInstInge__.currentSession().getUser().getId());
				writeFieldValueObj(fields[nInitialField + 3], myFecHorIniTs);
				updateField(fields[nInitialField + 3]);
			}
		

			
			public void setHoras(double myHoras) throws InvalidResult
			{
				// horas at +4 follows the two DateTime entries at +2 and +3, so the numeric
				// setters here are not contiguous.
				writeFieldValueObj(fields[nInitialField + 4], new Double(myHoras));
				updateField(fields[nInitialField + 4]);
			}
		

			
			public void setIndIngeIncidencia(long myIndIngeIncidencia) throws InvalidResult
			{
				// ind_inge_incidencia at +5 is a Long built with a trailing true, and the
				// primitive is boxed before the write.
				writeFieldValueObj(fields[nInitialField + 5], new Long(myIndIngeIncidencia));
				updateField(fields[nInitialField + 5]);
			}
		

			
			public void setInge(String myInge) throws InvalidResult
			{
				writeFieldValueObj(fields[nInitialField + 6], myInge);
				updateField(fields[nInitialField + 6]);
			}
		

			
			public void setPotIndisp(double myPotIndisp) throws InvalidResult
			{
				// pot_indisp is the last entry, at +7; a new RowTramos field appended to the
				// constructor's array would take +8.
				writeFieldValueObj(fields[nInitialField + 7], new Double(myPotIndisp));
				updateField(fields[nInitialField + 7]);
			}
		

		}
		
	}
	
}
