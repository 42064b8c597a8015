/*
 * Declares the result contract for a list of Ptcc records, plus two nested exchange structures
 * that hold its data: a root structure and a repeatable record type. The root's protected
 * constructor registers one prototype record as its only complex definition and keeps the index
 * that appendComplexDefinitions returns. addPtcc and removePtcc then reach that definition through
 * the stored index, change its instances and report the change with updateComplexStructure. Each
 * record declares fifty-one named String or Long variables in a fixed order, and every setter
 * addresses its variable as nInitialField plus its position, writes the value, then calls
 * updateField on the same variable. Both public constructors chain to their protected ones first
 * and install a StructureArrangerNudeImpl2 only afterwards, and a static Session is shared by all
 * root instances.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The contract extends both Result and IValidable and adds only the two list operations below;
 * both declare InvalidResult, so every change to the list can fail and callers must handle it.
 */
public
	interface ICenOpePtccListaPermTrabajoResult
		extends isf.servlets.Result, isf.servlets.IValidable
{
	
	
		/**
		 * Appends one record; the nested root class has a method of the same signature that adds
		 * it as a new instance of its only complex definition.
		 */
		public
		void
	addPtcc(
			Ptcc	myPtcc)
			throws isf.servlets.InvalidResult;
	
	
		/**
		 * Removes the record at a position; the root class's matching method hands index straight
		 * to removeInstance, so the valid range is whatever that call accepts.
		 */
		public
		void
	removePtcc(
			int	index)
			throws isf.servlets.InvalidResult;
	
	/**
	 * Root structure of the result. It has methods matching the interface but does not name the
	 * interface in an implements clause, so Java will not treat it as an
	 * ICenOpePtccListaPermTrabajoResult unless a subclass declares that.
	 */
	static
	class
	__CenOpePtccListaPermTrabajo__
	extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index returned by appendComplexDefinitions; the record definition lives at this
		 * index plus 0 in complexDefinitions, and both list methods depend on that offset.
		 */
		private
		int	nInitialComplexDefinition;
		
		/**
		 * Static, so one Session is shared by every instance of this class; writeSession replaces
		 * it for all of them at once.
		 */
		static
		isf.servlets.Session	SESSION;
		
		static	{
		// Assigned in a static initializer, so the field is set before any instance or session
		// accessor can run. The anonymous subclass overrides initialValue to return a fresh
		// Session each time it is called.
		SESSION = new  isf.servlets.Session()
		{
	
			protected
			isf.servlets.Session
		initialValue()
			{return(new  isf.servlets.Session());}
		};
		}
		
		protected
		__CenOpePtccListaPermTrabajo__(
				String	strName,
				boolean	bRepeatable,
				boolean	bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
		
			// Holds a single prototype record built by Ptcc's public constructor, so it carries
			// the name ptcc, is repeatable and already has its arranger. A second entry added here
			// would sit at offset 1, leaving offset 0 unchanged.
			final ExchangeStructure	aDefinitions[]
		=
		{new Ptcc()};
		
			// appendComplexDefinitions returns where this batch starts; storing it lets the
			// methods below use a relative offset instead of assuming the definition sits at index
			// 0.
			nInitialComplexDefinition =
				appendComplexDefinitions(aDefinitions);
		}
		
		/**
		 * Default root: named CenOpePtccListaPermTrabajo, neither repeatable nor mandatory.
		 */
		public
		__CenOpePtccListaPermTrabajo__()
		{
			this(
				"CenOpePtccListaPermTrabajo",
				false,
				false
			);
			
			// Runs after the chained constructor, so the arranger wraps a structure whose record
			// definition has already been appended.
			writeArranger(
				new StructureArrangerNudeImpl2(this));
		}
	
		
		
			/**
			 * Package-private; because the target is static, the new session is seen by every
			 * instance, not just this one.
			 */
			void
		writeSession(
				final  isf.servlets.Session	session)
		
		{
			SESSION = session;
		}
	
			 /**
			  * Returns the shared static session: either the one created in the static initializer
			  * or the last one passed to writeSession.
			  */
			 isf.servlets.Session
		readSession()
		{
			return(SESSION);
		}
	
	
	
		
		
	
		/**
		 * Fetches the record definition for writing, adds the record as one more instance, then
		 * reports the change. Both steps use nInitialComplexDefinition + 0, so they must be kept
		 * in step if the definition's position changes.
		 */
		public
		void
	addPtcc(
			final  Ptcc	myPtcc)
			throws isf.servlets.InvalidResult
	{	readFinalStructureForWrite(nInitialComplexDefinition + 0).
				addInstance(myPtcc);
		// complexDefinitions is indexed with the same offset passed to readFinalStructureForWrite,
		// so the update is reported for exactly the definition just changed.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
	
		/**
		 * Same sequence as addPtcc but removing by position; if removeInstance throws
		 * InvalidResult, the method exits before the update step runs.
		 */
		public
		void
	removePtcc(
			final  int	index)
			throws isf.servlets.InvalidResult
	{	readFinalStructureForWrite(nInitialComplexDefinition + 0).
				removeInstance(index);
		// Reports the change on the same definition that removeInstance just modified.
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
	
	
		
		
	}	//class root inner class
	
	/**
	 * One repeatable record of the list; each instance holds the fifty-one variables declared in
	 * its protected constructor.
	 */
	static
	class
	Ptcc
	extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Base index returned by appendFields; every setter adds its own fixed offset to it when
		 * indexing fields.
		 */
		private
		int				nInitialField;
		
		protected
		Ptcc(
				String	strName,
				boolean	bRepeatable,
				boolean	bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
		
			// The position of each field here is the offset used by its setter.
			final ExchangeVariable aDefinitions[]	=
			{
			     new ExchangeVariable_String("alcance","")
				,new ExchangeVariable_String("cod_area","")
				,new ExchangeVariable_String("cod_ejecutor","")
				,new ExchangeVariable_Long  ("cod_elemento","")
				,new ExchangeVariable_Long  ("cod_estado","")
				,new ExchangeVariable_Long  ("cod_instalacion","")
				,new ExchangeVariable_String("cod_perm_trabajo","", true)
				,new ExchangeVariable_String("cod_solicitante","")
				,new ExchangeVariable_String("color","")
				,new ExchangeVariable_String("des_area","")
				,new ExchangeVariable_String("des_ejecutor","")
				,new ExchangeVariable_String("des_elemento","")
				,new ExchangeVariable_String("des_estado","")
				,new ExchangeVariable_String("des_instalacion","")
				,new ExchangeVariable_String("des_ptcc_tipo","")
				,new ExchangeVariable_String("des_solicitante","")
				,new ExchangeVariable_String("des_supervisor","")
				,new ExchangeVariable_String("des_tipo_desc","")
				,new ExchangeVariable_String("des_tipo_ptcc","")
				,new ExchangeVariable_String("desc","")
				,new ExchangeVariable_String("fec_cierre_prev_ts","")
				,new ExchangeVariable_String("fec_hor_aprobacion","")
				,new ExchangeVariable_String("fec_hor_autorizacion_ts","")
				,new ExchangeVariable_String("fec_hor_cierre_ts","")
				,new ExchangeVariable_String("fec_hor_curso","")
				,new ExchangeVariable_String("fec_hor_ejecucion","")
				,new ExchangeVariable_String("fec_hor_solicitud_ts","")
				,new ExchangeVariable_String("fecha_descarga","")
				,new ExchangeVariable_String("fecha_fin_acordada","")
				,new ExchangeVariable_String("fecha_ini_acordad","")
				,new ExchangeVariable_String("id_perm_trabajo","", true)
				,new ExchangeVariable_Long  ("id_ptcc_tipo","")
				,new ExchangeVariable_Long  ("id_tipo_desc","")
				,new ExchangeVariable_Long  ("ind_auxiliar","")
				,new ExchangeVariable_Long  ("ind_descargo","")
				,new ExchangeVariable_Long  ("ind_indisp","")
				,new ExchangeVariable_Long  ("ind_mobile","")
				,new ExchangeVariable_String("item_elemento","")
				,new ExchangeVariable_Long  ("num_asociados","")
				,new ExchangeVariable_Long  ("num_genericos","")
				,new ExchangeVariable_String("num_ot","")
				,new ExchangeVariable_Long  ("num_tarjetas","")
				,new ExchangeVariable_Long  ("optimist_lock","")
				,new ExchangeVariable_Long  ("ot_externa","")
				,new ExchangeVariable_String("ot_interface","")
				,new ExchangeVariable_String("ots_externas","")
				,new ExchangeVariable_String("ptre","")
				,new ExchangeVariable_String("pts_auxiliares","")
				,new ExchangeVariable_String("tipo","")
				,new ExchangeVariable_Long  ("total_ots","")
				,new ExchangeVariable_String("tramitacion","")
			};

			// Offsets run from 0 for alcance to 50 for tramitacion, 51 entries in all. Inserting
			// or removing an entry shifts every later offset, so each affected setter's constant
			// must change with it; for example, an entry added before desc would make setDesc's
			// offset 19 point at des_tipo_ptcc.
			nInitialField =
				appendFields(aDefinitions);
		}
		
		/**
		 * Default record: named ptcc, repeatable and not mandatory, matching its use as the list
		 * element registered by the root.
		 */
		public
		Ptcc()
		{
			this(
					"ptcc",
					true,
					false
				);
			
			// Installed after the chained constructor has appended all fields, so the arranger
			// sees the complete variable list.
			writeArranger(
				new StructureArrangerNudeImpl2(this));
		}
		
		
		
		
		
	
		/**
		 * Every setter follows this pattern: write the value into the variable at nInitialField
		 * plus its offset, then call updateField on that same variable. Here offset 0 is alcance,
		 * the first declared entry.
		 */
		public
		void
	setAlcance(
			final   String	myAlcance)
			throws  isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 0], myAlcance);
		updateField(fields[nInitialField + 0]);
	}
	
		public
		void
	setCodArea(
			final  String	myCodArea)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 1], myCodArea);
		updateField(fields[nInitialField + 1]);
	}
	
		public
		void
	setCodEjecutor(
			final  String	myCodEjecutor)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 2], myCodEjecutor);
		updateField(fields[nInitialField + 2]);
	}
	
		/**
		 * Long variables take a primitive here and box it with new Long before storing, so the
		 * object passed on is never null. Offset 3 is cod_elemento, the fourth entry, declared as
		 * ExchangeVariable_Long.
		 */
		public
		void
	setCodElemento(
			final  long	myCodElemento)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 3], new Long(myCodElemento) );
		updateField(fields[nInitialField + 3]);
	}
	
		public
		void
	setCodEstado(
			final  long	myCodEstado)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 4], new Long(myCodEstado) );
		updateField(fields[nInitialField + 4]);
	}
	
		public
		void
	setCodInstalacion(
			final  long	myCodInstalacion)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 5], new Long(myCodInstalacion) );
		updateField(fields[nInitialField + 5]);
	}
	
		/**
		 * cod_perm_trabajo is one of only two variables declared with a third argument of true,
		 * the other being id_perm_trabajo at offset 30. The setter itself treats it like any other
		 * String.
		 */
		public
		void
	setCodPermTrabajo(
			final  String	myCodPermTrabajo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 6], myCodPermTrabajo);
		updateField(fields[nInitialField + 6]);
	}
	
		public
		void
	setCodSolicitante(
			final  String	myCodSolicitante)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 7], myCodSolicitante);
		updateField(fields[nInitialField + 7]);
	}
	
		public
		void
	setColor(
			final  String	myColor)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 8], myColor);
		updateField(fields[nInitialField + 8]);
	}
	
		public
		void
	setDesArea(
			final  String	myDesArea)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 9], myDesArea);
		updateField(fields[nInitialField + 9]);
	}
	
		public
		void
	setDesEjecutor(
			final  String	myDesEjecutor)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 10], myDesEjecutor);
		updateField(fields[nInitialField + 10]);
	}
	
		public
		void
	setDesElemento(
			final  String	myDesElemento)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 11], myDesElemento);
		updateField(fields[nInitialField + 11]);
	}
	
		public
		void
	setDesEstado(
			final  String	myDesEstado)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 12], myDesEstado);
		updateField(fields[nInitialField + 12]);
	}
	
		public
		void
	setDesInstalacion(
			final  String	myDesInstalacion)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 13], myDesInstalacion);
		updateField(fields[nInitialField + 13]);
	}
	
		public
		void
	setDesPtccTipo(
			final  String	myDesPtccTipo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 14], myDesPtccTipo);
		updateField(fields[nInitialField + 14]);
	}
	
		public
		void
	setDesSolicitante(
			final  String	myDesSolicitante)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 15], myDesSolicitante);
		updateField(fields[nInitialField + 15]);
	}
	
		public
		void
	setDesSupervisor(
			final  String	myDesSupervisor)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 16], myDesSupervisor);
		updateField(fields[nInitialField + 16]);
	}
	
		public
		void
	setDesTipoDesc(
			final  String	myDesTipoDesc)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 17], myDesTipoDesc);
		updateField(fields[nInitialField + 17]);
	}
	
		public
		void
	setDesTipoPtcc(
			final  String	myDesTipoPtcc)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 18], myDesTipoPtcc);
		updateField(fields[nInitialField + 18]);
	}
	
		public
		void
	setDesc(
			final  String	myDesc)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 19], myDesc);
		updateField(fields[nInitialField + 19]);
	}
	
		/**
		 * Date and time entries, including those whose names end in ts, are declared as String
		 * variables, so these setters store the text as given with no conversion.
		 */
		public
		void
	setFecCierrePrevTs(
			final  String	myFecCierrePrevTs)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 20], myFecCierrePrevTs);
		updateField(fields[nInitialField + 20]);
	}
	
		public
		void
	setFecHorAprobacion(
			final  String	myFecHorAprobacion)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 21], myFecHorAprobacion);
		updateField(fields[nInitialField + 21]);
	}
	
		public
		void
	setFecHorAutorizacionTs(
			final  String	myFecHorAutorizacionTs)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 22], myFecHorAutorizacionTs);
		updateField(fields[nInitialField + 22]);
	}
	
		public
		void
	setFecHorCierreTs(
			final  String	myFecHorCierreTs)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 23], myFecHorCierreTs);
		updateField(fields[nInitialField + 23]);
	}
	
		public
		void
	setFecHorCurso(
			final  String	myFecHorCurso)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 24], myFecHorCurso);
		updateField(fields[nInitialField + 24]);
	}
	
		public
		void
	setFecHorEjecucion(
			final  String	myFecHorEjecucion)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 25], myFecHorEjecucion);
		updateField(fields[nInitialField + 25]);
	}
	
		public
		void
	setFecHorSolicitudTs(
			final  String	myFecHorSolicitudTs)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 26], myFecHorSolicitudTs);
		updateField(fields[nInitialField + 26]);
	}
	
		public
		void
	setFechaDescarga(
			final  String	myFechaDescarga)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 27], myFechaDescarga);
		updateField(fields[nInitialField + 27]);
	}
	
		public
		void
	setFechaFinAcordada(
			final  String	myFechaFinAcordada)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 28], myFechaFinAcordada);
		updateField(fields[nInitialField + 28]);
	}
	
		public
		void
	setFechaIniAcordad(
			final  String	myFechaIniAcordad)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 29], myFechaIniAcordad);
		updateField(fields[nInitialField + 29]);
	}
	
		/**
		 * Offset 30 is id_perm_trabajo, the second variable declared with the extra true argument.
		 */
		public
		void
	setIdPermTrabajo(
			final  String	myIdPermTrabajo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 30], myIdPermTrabajo);
		updateField(fields[nInitialField + 30]);
	}
	
		public
		void
	setIdPtccTipo(
			final  long	myIdPtccTipo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 31], new Long(myIdPtccTipo) );
		updateField(fields[nInitialField + 31]);
	}
	
		public
		void
	setIdTipoDesc(
			final  long	myIdTipoDesc)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 32], new Long(myIdTipoDesc) );
		updateField(fields[nInitialField + 32]);
	}
	
		public
		void
	setIndAuxiliar(
			final  long	myIndAuxiliar)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 33], new Long(myIndAuxiliar) );
		updateField(fields[nInitialField + 33]);
	}
	
		public
		void
	setIndDescargo(
			final  long	myIndDescargo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 34], new Long(myIndDescargo) );
		updateField(fields[nInitialField + 34]);
	}
	
		public
		void
	setIndIndisp(
			final  long	myIndIndisp)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 35], new Long(myIndIndisp) );
		updateField(fields[nInitialField + 35]);
	}
	
		/**
		 * Unlike the primitive setters, this one takes a Long object and passes the reference on
		 * as it is, so a caller can hand in null and it reaches writeFieldValueObj unchanged.
		 */
		public
		void
	setIndMobile(
			final  Long	myIndMobile)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 36], myIndMobile);
		updateField(fields[nInitialField + 36]);
	}
	
		public
		void
	setItemElemento(
			final  String	myItemElemento)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 37], myItemElemento);
		updateField(fields[nInitialField + 37]);
	}
	
		public
		void
	setNumAsociados(
			final  long	myNumAsociados)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 38], new Long(myNumAsociados) );
		updateField(fields[nInitialField + 38]);
	}
	
		public
		void
	setNumGenericos(
			final  long	myNumGenericos)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 39], new Long(myNumGenericos) );
		updateField(fields[nInitialField + 39]);
	}
	
		/**
		 * num_ot is declared as a String although its neighbours num_asociados, num_genericos and
		 * num_tarjetas are Long, so this setter takes text.
		 */
		public
		void
	setNumOt(
			final  String	myNumOt)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 40], myNumOt);
		updateField(fields[nInitialField + 40]);
	}
	
		public
		void
	setNumTarjetas(
			final  long	myNumTarjetas)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 41], new Long(myNumTarjetas) );
		updateField(fields[nInitialField + 41]);
	}
	
		/**
		 * optimist_lock at offset 42 is stored like any other Long; nothing in this class reads,
		 * compares or increments it.
		 */
		public
		void
	setOptimistLock(
			final  long	myOptimistLock)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 42], new Long(myOptimistLock) );
		updateField(fields[nInitialField + 42]);
	}
	
		/**
		 * Like setIndMobile, this takes a Long object rather than a primitive, so the reference is
		 * stored as given; these are the only two setters with that signature.
		 */
		public
		void
	setOtExterna(
			final  Long	myOtExterna)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 43], myOtExterna);
		updateField(fields[nInitialField + 43]);
	}
	
		public
		void
	setOtInterface(
			final  String	myOtInterface)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 44], myOtInterface);
		updateField(fields[nInitialField + 44]);
	}
	
		public
		void
	setOtsExternas(
			final  String	myOtsExternas)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 45], myOtsExternas);
		updateField(fields[nInitialField + 45]);
	}
	
		public
		void
	setPtre(
			final  String	myPtre)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 46], myPtre);
		updateField(fields[nInitialField + 46]);
	}
	
		public
		void
	setPtsAuxiliares(
			final  String	myPtsAuxiliares)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 47], myPtsAuxiliares);
		updateField(fields[nInitialField + 47]);
	}
	
		public
		void
	setTipo(
			final  String	myTipo)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 48], myTipo);
		updateField(fields[nInitialField + 48]);
	}
	
		/**
		 * total_ots at offset 49 is the last Long variable; the only entry after it is
		 * tramitacion.
		 */
		public
		void
	setTotalOts(
			final  long	myTotalOts)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 49], new Long(myTotalOts) );
		updateField(fields[nInitialField + 49]);
	}
	
		/**
		 * Offset 50 is the final entry, so nInitialField + 50 is the highest field index this
		 * class writes.
		 */
		public
		void
	setTramitacion(
			final  String	myTramitacion)
			throws isf.servlets.InvalidResult
	{	writeFieldValueObj(fields[nInitialField + 50], myTramitacion);
		updateField(fields[nInitialField + 50]);
	}
	
	
		
	}	//class Ptcc inner class
	
	
	
}	//interface  ICenOpePtccListaPermTrabajoResult
