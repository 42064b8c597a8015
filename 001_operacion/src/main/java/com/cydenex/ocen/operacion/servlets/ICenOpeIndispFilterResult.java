/*
 * Declares a Result contract with two list setters, plus a tree of ExchangeStructure3 subclasses
 * that holds the data behind it. The root "CenOpeIndispFilter" carries one "lista_indisp" and one
 * "lista_data_graph". "lista_indisp" holds repeatable "indisp" records of 59 typed fields.
 * "lista_data_graph" holds repeatable "nodo" entries, each with two fields and its own repeatable
 * 12-field "indisp" records. Each constructor registers its fields or child structures, keeps the
 * returned base index, and every setter, add or remove method reaches its slot as base plus a
 * fixed offset, then calls the matching update method on that same slot.
 */
package com.cydenex.ocen.operacion.servlets;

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

/**
 * Combines Result and IValidable with two setters that take the list structures declared below, so
 * whatever implements it is filled through those list objects, which are built and populated
 * first.
 */
public interface ICenOpeIndispFilterResult extends Result,IValidable
{
	/**
	 * Takes a fully built ListaIndisp; InvalidResult is the only checked failure the signature
	 * allows.
	 */
	public void setListaIndisp(ListaIndisp myListaIndisp) throws InvalidResult;
	/**
	 * Takes a fully built ListaDataGraph, the node-grouped list, in contrast to the flat list
	 * handed to setListaIndisp.
	 */
	public void setListaDataGraph(ListaDataGraph myListaDataGraph) throws InvalidResult;


	/**
	 * Root structure with two child slots whose setters have the same signatures as the
	 * interface's; each slot holds exactly one list object.
	 */
	static class __CenOpeIndispFilter__ extends ExchangeStructure3 
	{
		/**
		 * Base index returned by appendComplexDefinitions; the setters add 0 for ListaIndisp and 1
		 * for ListaDataGraph, matching the order of the constructor's array literal.
		 */
		private int nInitialComplexDefinition;
		/**
		 * SESSION is held per instance, so each instance has its own value. The anonymous
		 * subclass overrides initialValue to hand out a fresh Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};
		/**
		 * Name and the repeatable and mandatory flags go to the superclass first, before any child
		 * definitions are appended.
		 */
		protected __CenOpeIndispFilter__(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName,bRepeatable,bMandatory);
			 // This local array shadows the inherited complexDefinitions field that the setters
			 // index, so reordering these entries changes which slot offset 0 and offset 1 refer
			 // to.
			 ExchangeStructure[] complexDefinitions = { 
				new ListaIndisp(), 
				new ListaDataGraph()
			 };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		} 

		/**
		 * Neither repeatable nor mandatory, so one root per result, and it may be omitted.
		 */
		public __CenOpeIndispFilter__() { 
			 this("CenOpeIndispFilter",false,false); 
			 // The arranger is installed only after this(...) has registered both child
			 // definitions, and only on this constructor path; building through the protected
			 // constructor leaves it unset.
			 writeArranger( new StructureArrangerNudeImpl2(this) );

		} 
	
		/**
		 * Replaces the value of this instance only.
		 */
		void writeSession(Session session){
			SESSION = session;
		}
	
		/**
		 * Returns the instance created at construction unless writeSession has replaced it.
		 */
		Session readSession(){
			return SESSION;
		}

		/**
		 * Uses writeOnlyInstance rather than addInstance because the slot holds a single,
		 * non-repeatable list; a second call writes into the same slot again.
		 */
		public void setListaIndisp(ListaIndisp myListaIndisp) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance( myListaIndisp );
			// The update call is made on the same slot just written, reaching it through the
			// inherited array rather than readFinalStructureForWrite.
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		} 
	
		/**
		 * Same write-then-update order as setListaIndisp, one slot further on (offset 1).
		 */
		public void setListaDataGraph(ListaDataGraph myListaDataGraph) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance( myListaDataGraph );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 1] );
		} 
	
	} 
	/**
	 * Container named "lista_indisp" with one child definition, the repeatable Indisp record; it
	 * holds no scalar fields of its own.
	 */
	static class ListaIndisp extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		protected ListaIndisp(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName,bRepeatable,bMandatory);
			 ExchangeStructure[] complexDefinitions = { 
				new Indisp()
			 };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		} 

		public ListaIndisp() { 
			 this("lista_indisp",false,false); 
			 writeArranger( new StructureArrangerNudeImpl2(this) );

		} 
	
		/**
		 * addInstance appends one more record to the repeatable slot, so calling it n times yields
		 * n "indisp" entries in call order.
		 */
		public void addIndisp(Indisp myIndisp) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance( myIndisp );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		} 
	
		/**
		 * pos is a position among the records already added to this slot; an out-of-range value is
		 * left to removeInstance to handle.
		 */
		public void removeIndisp(int pos) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance( pos);
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		} 
	
		/**
		 * Flat record named "indisp" whose 59 fields are declared in alphabetical order of their
		 * exchange names; each setter below writes one of them.
		 */
		static public class Indisp extends ExchangeStructure3 
		{
			/**
			 * Base from appendFields; each setter adds the position of its field in the array
			 * below, for example +15 for "energia_perdida".
			 */
			private int nInitialField;
			protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
				 super(strName,bRepeatable,bMandatory);
				 // Setters address these entries purely by position, so inserting, removing or
				 // reordering an entry silently shifts every setter after it.
				 ExchangeVariable[] fields = { 
					new ExchangeVariable_Long("caracterizada", ""),
					new ExchangeVariable_String("causa", ""),
					new ExchangeVariable_Long("cod_caract", ""),
					new ExchangeVariable_String("cod_causa", ""),
					new ExchangeVariable_String("cod_deli", ""),
					new ExchangeVariable_String("cod_indisp", ""),
					new ExchangeVariable_String("cod_subtipo", ""),
					new ExchangeVariable_String("cod_tipo", ""),
					new ExchangeVariable_String("cod_tipo_instal", ""),
					new ExchangeVariable_String("des_doce", ""),
					new ExchangeVariable_String("des_iae", ""),
					new ExchangeVariable_String("des_nodo_grupo", ""),
					new ExchangeVariable_String("des_nodo_instal", ""),
					new ExchangeVariable_Long("doce", ""),
					new ExchangeVariable_String("duracion", ""),
					new ExchangeVariable_Double("energia_perdida", ""),
					new ExchangeVariable_Double("energia_producible", ""),
					new ExchangeVariable_DateTime("fec_fin", ""),
					new ExchangeVariable_DateTime("fec_hor_fin", ""),
					new ExchangeVariable_DateTime("fec_hor_ini", ""),
					new ExchangeVariable_DateTime("fec_hor_solicitud_ts", ""),
					new ExchangeVariable_DateTime("fec_ini", ""),
					new ExchangeVariable_DateTime("fecha_fin_local", ""),
					new ExchangeVariable_DateTime("fecha_fin_ref", ""),
					new ExchangeVariable_DateTime("fecha_ini_local", ""),
					new ExchangeVariable_DateTime("fecha_ini_ref", ""),
					new ExchangeVariable_DateTime("fecha_sol_local", ""),
					new ExchangeVariable_DateTime("fecha_sol_ref", ""),
					new ExchangeVariable_String("hora_fin", ""),
					new ExchangeVariable_String("hora_fin_local", ""),
					new ExchangeVariable_String("hora_fin_ref", ""),
					new ExchangeVariable_String("hora_ini", ""),
					new ExchangeVariable_String("hora_ini_local", ""),
					new ExchangeVariable_String("hora_ini_ref", ""),
					new ExchangeVariable_String("hora_sol_local", ""),
					new ExchangeVariable_String("hora_sol_ref", ""),
					new ExchangeVariable_Long("id_deli_descargos", ""),
					new ExchangeVariable_Long("id_indisp", ""),
					new ExchangeVariable_Long("id_nodo_grupo", ""),
					new ExchangeVariable_Long("id_nodo_instal", ""),
					new ExchangeVariable_Long("id_parada", ""),
					new ExchangeVariable_Long("id_secuencial_inventario", ""),
					new ExchangeVariable_Long("indicativo_iae", ""),
					new ExchangeVariable_String("nombre", ""),
					new ExchangeVariable_Long("num_am", ""),
					new ExchangeVariable_Long("num_ot", ""),
					new ExchangeVariable_String("observ_desc", ""),
					new ExchangeVariable_String("observ_ot", ""),
					new ExchangeVariable_String("observaciones", ""),
					new ExchangeVariable_Long("optimist_lock", ""),
					new ExchangeVariable_Long("optimist_lock_elem", ""),
					new ExchangeVariable_Long("optimist_lock_inv", ""),
					new ExchangeVariable_Double("perdida_economica", ""),
					new ExchangeVariable_Double("potencia", ""),
					new ExchangeVariable_String("subtipo_indisp", ""),
					new ExchangeVariable_String("tipo_generacion", ""),
					new ExchangeVariable_String("tipo_indisp", ""),
					new ExchangeVariable_String("tipo_instal", ""),
					new ExchangeVariable_Long("validado", "")
				 };
				 // Stored once here and never changed, so the offsets stay valid for the life of
				 // the object.
				 nInitialField = appendFields(fields);
			} 

			public Indisp() { 
				 // The true flag marks the record as repeatable, which is what lets
				 // ListaIndisp.addIndisp add many of them.
				 this("indisp",true,false); 
				 writeArranger( new StructureArrangerNudeImpl2(this) );

			} 
		
			/**
			 * Every setter in this class has the same two steps: write the value into the field at
			 * its offset, then call updateField on that same field.
			 */
			public void	 setCaracterizada(java.lang.Long myCaracterizada) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 0], myCaracterizada );
				updateField( fields[nInitialField + 0] );
			} 
		
			public void	 setCausa(java.lang.String myCausa) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 1], myCausa );
				updateField( fields[nInitialField + 1] );
			} 
		
			/**
			 * "cod_caract" is a Long field here, while "cod_causa", "cod_indisp" and the other
			 * cod_ fields that follow are String fields.
			 */
			public void	 setCodCaract(java.lang.Long myCodCaract) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 2], myCodCaract );
				updateField( fields[nInitialField + 2] );
			} 
		
			public void	 setCodCausa(java.lang.String myCodCausa) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 3], myCodCausa );
				updateField( fields[nInitialField + 3] );
			} 
		
			public void	 setCodDeli(java.lang.String myCodDeli) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 4], myCodDeli );
				updateField( fields[nInitialField + 4] );
			} 
		
			public void	 setCodIndisp(java.lang.String myCodIndisp) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 5], myCodIndisp );
				updateField( fields[nInitialField + 5] );
			} 
		
			public void	 setCodSubtipo(java.lang.String myCodSubtipo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 6], myCodSubtipo );
				updateField( fields[nInitialField + 6] );
			} 
		
			public void	 setCodTipo(java.lang.String myCodTipo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 7], myCodTipo );
				updateField( fields[nInitialField + 7] );
			} 
		
			public void	 setCodTipoInstal(java.lang.String myCodTipoInstal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 8], myCodTipoInstal );
				updateField( fields[nInitialField + 8] );
			} 
		
			public void	 setDesDoce(java.lang.String myDesDoce) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 9], myDesDoce );
				updateField( fields[nInitialField + 9] );
			} 
		
			public void	 setDesIae(java.lang.String myDesIae) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 10], myDesIae );
				updateField( fields[nInitialField + 10] );
			} 
		
			public void	 setDesNodoGrupo(java.lang.String myDesNodoGrupo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 11], myDesNodoGrupo );
				updateField( fields[nInitialField + 11] );
			} 
		
			public void	 setDesNodoInstal(java.lang.String myDesNodoInstal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 12], myDesNodoInstal );
				updateField( fields[nInitialField + 12] );
			} 
		
			/**
			 * Offset 13 is "doce", a Long field; the String field "des_doce" sits at offset 9.
			 */
			public void	 setDoce(java.lang.Long myDoce) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 13], myDoce );
				updateField( fields[nInitialField + 13] );
			} 
		
			/**
			 * "duracion" is a String field, not a numeric one.
			 */
			public void	 setDuracion(java.lang.String myDuracion) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 14], myDuracion );
				updateField( fields[nInitialField + 14] );
			} 
		
			/**
			 * The four Double fields take a primitive double and box it, so these setters cannot
			 * write null into the field, unlike the Long, String and Date setters.
			 */
			public void	 setEnergiaPerdida(double myEnergiaPerdida) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 15], new java.lang.Double( myEnergiaPerdida ) );
				updateField( fields[nInitialField + 15] );
			} 
		
			public void	 setEnergiaProducible(double myEnergiaProducible) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 16], new java.lang.Double( myEnergiaProducible ) );
				updateField( fields[nInitialField + 16] );
			} 
		
			/**
			 * Date values go into ExchangeVariable_DateTime fields; offsets 17 to 27 are all
			 * DateTime fields in the array's order.
			 */
			public void	 setFecFin(java.util.Date myFecFin) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 17], myFecFin );
				updateField( fields[nInitialField + 17] );
			} 
		
			public void	 setFecHorFin(java.util.Date myFecHorFin) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 18], myFecHorFin );
				updateField( fields[nInitialField + 18] );
			} 
		
			public void	 setFecHorIni(java.util.Date myFecHorIni) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 19], myFecHorIni );
				updateField( fields[nInitialField + 19] );
			} 
		
			public void	 setFecHorSolicitudTs(java.util.Date myFecHorSolicitudTs) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 20], myFecHorSolicitudTs );
				updateField( fields[nInitialField + 20] );
			} 
		
			public void	 setFecIni(java.util.Date myFecIni) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 21], myFecIni );
				updateField( fields[nInitialField + 21] );
			} 
		
			public void	 setFechaFinLocal(java.util.Date myFechaFinLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 22], myFechaFinLocal );
				updateField( fields[nInitialField + 22] );
			} 
		
			public void	 setFechaFinRef(java.util.Date myFechaFinRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 23], myFechaFinRef );
				updateField( fields[nInitialField + 23] );
			} 
		
			public void	 setFechaIniLocal(java.util.Date myFechaIniLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 24], myFechaIniLocal );
				updateField( fields[nInitialField + 24] );
			} 
		
			public void	 setFechaIniRef(java.util.Date myFechaIniRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 25], myFechaIniRef );
				updateField( fields[nInitialField + 25] );
			} 
		
			public void	 setFechaSolLocal(java.util.Date myFechaSolLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 26], myFechaSolLocal );
				updateField( fields[nInitialField + 26] );
			} 
		
			public void	 setFechaSolRef(java.util.Date myFechaSolRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 27], myFechaSolRef );
				updateField( fields[nInitialField + 27] );
			} 
		
			/**
			 * Offsets 28 to 35 are String fields, separate from the DateTime fields at 17 to 27,
			 * so each value is passed as a String.
			 */
			public void	 setHoraFin(java.lang.String myHoraFin) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 28], myHoraFin );
				updateField( fields[nInitialField + 28] );
			} 
		
			public void	 setHoraFinLocal(java.lang.String myHoraFinLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 29], myHoraFinLocal );
				updateField( fields[nInitialField + 29] );
			} 
		
			public void	 setHoraFinRef(java.lang.String myHoraFinRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 30], myHoraFinRef );
				updateField( fields[nInitialField + 30] );
			} 
		
			public void	 setHoraIni(java.lang.String myHoraIni) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 31], myHoraIni );
				updateField( fields[nInitialField + 31] );
			} 
		
			public void	 setHoraIniLocal(java.lang.String myHoraIniLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 32], myHoraIniLocal );
				updateField( fields[nInitialField + 32] );
			} 
		
			public void	 setHoraIniRef(java.lang.String myHoraIniRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 33], myHoraIniRef );
				updateField( fields[nInitialField + 33] );
			} 
		
			public void	 setHoraSolLocal(java.lang.String myHoraSolLocal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 34], myHoraSolLocal );
				updateField( fields[nInitialField + 34] );
			} 
		
			public void	 setHoraSolRef(java.lang.String myHoraSolRef) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 35], myHoraSolRef );
				updateField( fields[nInitialField + 35] );
			} 
		
			/**
			 * Offsets 36 to 42 are all Long fields, "id_deli_descargos" through "indicativo_iae".
			 */
			public void	 setIdDeliDescargos(java.lang.Long myIdDeliDescargos) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 36], myIdDeliDescargos );
				updateField( fields[nInitialField + 36] );
			} 
		
			public void	 setIdIndisp(java.lang.Long myIdIndisp) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 37], myIdIndisp );
				updateField( fields[nInitialField + 37] );
			} 
		
			public void	 setIdNodoGrupo(java.lang.Long myIdNodoGrupo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 38], myIdNodoGrupo );
				updateField( fields[nInitialField + 38] );
			} 
		
			public void	 setIdNodoInstal(java.lang.Long myIdNodoInstal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 39], myIdNodoInstal );
				updateField( fields[nInitialField + 39] );
			} 
		
			public void	 setIdParada(java.lang.Long myIdParada) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 40], myIdParada );
				updateField( fields[nInitialField + 40] );
			} 
		
			public void	 setIdSecuencialInventario(java.lang.Long myIdSecuencialInventario) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 41], myIdSecuencialInventario );
				updateField( fields[nInitialField + 41] );
			} 
		
			public void	 setIndicativoIae(java.lang.Long myIndicativoIae) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 42], myIndicativoIae );
				updateField( fields[nInitialField + 42] );
			} 
		
			public void	 setNombre(java.lang.String myNombre) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 43], myNombre );
				updateField( fields[nInitialField + 43] );
			} 
		
			public void	 setNumAm(java.lang.Long myNumAm) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 44], myNumAm );
				updateField( fields[nInitialField + 44] );
			} 
		
			public void	 setNumOt(java.lang.Long myNumOt) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 45], myNumOt );
				updateField( fields[nInitialField + 45] );
			} 
		
			public void	 setObservDesc(java.lang.String myObservDesc) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 46], myObservDesc );
				updateField( fields[nInitialField + 46] );
			} 
		
			public void	 setObservOt(java.lang.String myObservOt) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 47], myObservOt );
				updateField( fields[nInitialField + 47] );
			} 
		
			public void	 setObservaciones(java.lang.String myObservaciones) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 48], myObservaciones );
				updateField( fields[nInitialField + 48] );
			} 
		
			/**
			 * Offsets 49, 50 and 51 are three separate Long fields; setting one leaves the other
			 * two unchanged.
			 */
			public void	 setOptimistLock(java.lang.Long myOptimistLock) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 49], myOptimistLock );
				updateField( fields[nInitialField + 49] );
			} 
		
			public void	 setOptimistLockElem(java.lang.Long myOptimistLockElem) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 50], myOptimistLockElem );
				updateField( fields[nInitialField + 50] );
			} 
		
			public void	 setOptimistLockInv(java.lang.Long myOptimistLockInv) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 51], myOptimistLockInv );
				updateField( fields[nInitialField + 51] );
			} 
		
			/**
			 * Boxed like the other double setters; offset 52 is "perdida_economica".
			 */
			public void	 setPerdidaEconomica(double myPerdidaEconomica) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 52], new java.lang.Double( myPerdidaEconomica ) );
				updateField( fields[nInitialField + 52] );
			} 
		
			public void	 setPotencia(double myPotencia) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 53], new java.lang.Double( myPotencia ) );
				updateField( fields[nInitialField + 53] );
			} 
		
			public void	 setSubtipoIndisp(java.lang.String mySubtipoIndisp) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 54], mySubtipoIndisp );
				updateField( fields[nInitialField + 54] );
			} 
		
			public void	 setTipoGeneracion(java.lang.String myTipoGeneracion) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 55], myTipoGeneracion );
				updateField( fields[nInitialField + 55] );
			} 
		
			public void	 setTipoIndisp(java.lang.String myTipoIndisp) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 56], myTipoIndisp );
				updateField( fields[nInitialField + 56] );
			} 
		
			public void	 setTipoInstal(java.lang.String myTipoInstal) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 57], myTipoInstal );
				updateField( fields[nInitialField + 57] );
			} 
		
			/**
			 * Offset 58 is the last entry, so the highest index reached is nInitialField + 58 for
			 * 59 fields.
			 */
			public void	 setValidado(java.lang.Long myValidado) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 58], myValidado );
				updateField( fields[nInitialField + 58] );
			} 
		
		} 
	} 
	/**
	 * Container named "lista_data_graph" with one repeatable child definition, Nodo, and no scalar
	 * fields.
	 */
	static class ListaDataGraph extends ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		protected ListaDataGraph(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName,bRepeatable,bMandatory);
			 ExchangeStructure[] complexDefinitions = { 
				new Nodo()
			 };
			 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		} 

		public ListaDataGraph() { 
			 this("lista_data_graph",false,false); 
			 writeArranger( new StructureArrangerNudeImpl2(this) );

		} 
	
		/**
		 * Each call appends one more "nodo" to the slot at offset 0.
		 */
		public void addNodo(Nodo myNodo) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance( myNodo );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		} 
	
		/**
		 * Removes by position from the same slot addNodo appends to.
		 */
		public void removeNodo(int pos) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance( pos);
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		} 
	
		/**
		 * Repeatable "nodo" entry that mixes two scalar fields with a repeatable child record, so
		 * it keeps two separate base indices.
		 */
		static public class Nodo extends ExchangeStructure3 
		{
			/**
			 * Base into the inherited fields array, used only by setDesNodo (+0) and setIdNodo
			 * (+1).
			 */
			private int nInitialField;
			/**
			 * Base into the inherited complexDefinitions array, used only by addIndisp and
			 * removeIndisp; it is independent of nInitialField.
			 */
			private int nInitialComplexDefinition;
			protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
				 super(strName,bRepeatable,bMandatory);
				 ExchangeVariable[] fields = { 
					new ExchangeVariable_String("des_nodo", ""),
					new ExchangeVariable_Long("id_nodo", "")
				 };
				 // Fields are appended before the child definitions; the two bases are kept apart,
				 // so the order affects only where each group starts.
				 nInitialField = appendFields(fields);
				 ExchangeStructure[] complexDefinitions = { 
					new Indisp()
				 };
				 nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			} 

			public Nodo() { 
				 // Repeatable, so ListaDataGraph.addNodo can hold any number of nodes.
				 this("nodo",true,false); 
				 writeArranger( new StructureArrangerNudeImpl2(this) );

			} 
		
			/**
			 * Same write-then-update pair as the record setters, on field offset 0.
			 */
			public void	 setDesNodo(java.lang.String myDesNodo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 0], myDesNodo );
				updateField( fields[nInitialField + 0] );
			} 
		
			public void	 setIdNodo(java.lang.Long myIdNodo) throws InvalidResult{
				writeFieldValueObj( fields[nInitialField + 1], myIdNodo );
				updateField( fields[nInitialField + 1] );
			} 
		
			/**
			 * Accepts Nodo.Indisp only; a ListaIndisp.Indisp is a different type and does not fit
			 * here, even though both use the element name "indisp".
			 */
			public void addIndisp(Indisp myIndisp) throws InvalidResult{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance( myIndisp );
				updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
			} 
		
			/**
			 * Removes by position among the records added to this node alone; other nodes are
			 * unaffected.
			 */
			public void removeIndisp(int pos) throws InvalidResult{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance( pos);
				updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
			} 
		
			/**
			 * Shorter 12-field "indisp" record for nodes: a subset of the flat record's names plus
			 * "color", declared alphabetically like the larger record.
			 */
			static public class Indisp extends ExchangeStructure3 
			{
				/**
				 * Base from appendFields; the offsets run from 0 for "cod_caract" to 11 for
				 * "tipo_indisp".
				 */
				private int nInitialField;
				protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
					 super(strName,bRepeatable,bMandatory);
					 // As in the larger record, setters depend on these positions, so any change
					 // to the order must be matched in the offsets below.
					 ExchangeVariable[] fields = { 
						new ExchangeVariable_Long("cod_caract", ""),
						new ExchangeVariable_String("cod_indisp", ""),
						new ExchangeVariable_String("cod_tipo", ""),
						new ExchangeVariable_String("color", ""),
						new ExchangeVariable_String("des_nodo_grupo", ""),
						new ExchangeVariable_String("des_nodo_instal", ""),
						new ExchangeVariable_DateTime("fec_hor_fin", ""),
						new ExchangeVariable_DateTime("fec_hor_ini", ""),
						new ExchangeVariable_Long("id_indisp", ""),
						new ExchangeVariable_Long("id_nodo_grupo", ""),
						new ExchangeVariable_Long("id_nodo_instal", ""),
						new ExchangeVariable_String("tipo_indisp", "")
					 };
					 nInitialField = appendFields(fields);
				} 

				public Indisp() { 
					 // Repeatable like the flat record, which allows many records under one Nodo.
					 this("indisp",true,false); 
					 writeArranger( new StructureArrangerNudeImpl2(this) );

				} 
			
				/**
				 * Offset 0 here is "cod_caract", whereas offset 0 in ListaIndisp.Indisp is
				 * "caracterizada", so offsets cannot be shared between the two record types.
				 */
				public void	 setCodCaract(java.lang.Long myCodCaract) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 0], myCodCaract );
					updateField( fields[nInitialField + 0] );
				} 
			
				public void	 setCodIndisp(java.lang.String myCodIndisp) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 1], myCodIndisp );
					updateField( fields[nInitialField + 1] );
				} 
			
				public void	 setCodTipo(java.lang.String myCodTipo) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 2], myCodTipo );
					updateField( fields[nInitialField + 2] );
				} 
			
				/**
				 * "color" exists only in this record; the flat ListaIndisp.Indisp has no such
				 * field.
				 */
				public void	 setColor(java.lang.String myColor) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 3], myColor );
					updateField( fields[nInitialField + 3] );
				} 
			
				public void	 setDesNodoGrupo(java.lang.String myDesNodoGrupo) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 4], myDesNodoGrupo );
					updateField( fields[nInitialField + 4] );
				} 
			
				public void	 setDesNodoInstal(java.lang.String myDesNodoInstal) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 5], myDesNodoInstal );
					updateField( fields[nInitialField + 5] );
				} 
			
				/**
				 * Offsets 6 and 7 are the only DateTime fields in this record, both taking
				 * java.util.Date.
				 */
				public void	 setFecHorFin(java.util.Date myFecHorFin) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 6], myFecHorFin );
					updateField( fields[nInitialField + 6] );
				} 
			
				public void	 setFecHorIni(java.util.Date myFecHorIni) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 7], myFecHorIni );
					updateField( fields[nInitialField + 7] );
				} 
			
				public void	 setIdIndisp(java.lang.Long myIdIndisp) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 8], myIdIndisp );
					updateField( fields[nInitialField + 8] );
				} 
			
				public void	 setIdNodoGrupo(java.lang.Long myIdNodoGrupo) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 9], myIdNodoGrupo );
					updateField( fields[nInitialField + 9] );
				} 
			
				public void	 setIdNodoInstal(java.lang.Long myIdNodoInstal) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 10], myIdNodoInstal );
					updateField( fields[nInitialField + 10] );
				} 
			
				/**
				 * Offset 11 is the last entry, so nInitialField + 11 is the highest index any
				 * setter here reaches.
				 */
				public void	 setTipoIndisp(java.lang.String myTipoIndisp) throws InvalidResult{
					writeFieldValueObj( fields[nInitialField + 11], myTipoIndisp );
					updateField( fields[nInitialField + 11] );
				} 
			
			} 
		} 
	} 
}
