/*
 * Builds the result listing affected ptcc records: a root structure with one repeatable Ptcc
 * child, filled through addPtcc and trimmed through removePtcc. Each Ptcc registers 26 simple
 * definitions in a fixed order, three of them Long (id_perm_trabajo, optimist_lock and
 * id_ptcc_tipo) and the rest String. appendSimpleDefinitions returns a base index, and each setter
 * writes to base plus its own offset, 0 through 25. The setter then calls updateSimpleStructure on
 * the same definition. Because the offsets are hard-coded, any reordering, insertion or removal in
 * the definition array shifts every later field, and every setter after that point must be
 * renumbered to match.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccAffectedPtwsResult extends Result, IValidable{
	public void addPtcc(Ptcc ptcc) throws InvalidResult;
	public void removePtcc(int index) throws InvalidResult;
		
	static class __CenOpePtccAffectedPtws__ extends ExchangeStructure3 {

		/**
		 * Base index of the child definitions; Ptcc is the only child, so addPtcc and removePtcc
		 * both use +0.
		 */
		private int nInitialComplexDefinition;
		
		
		protected __CenOpePtccAffectedPtws__(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			final ExchangeStructure cDefinitions[] = { new Ptcc() };
			this.nInitialComplexDefinition = appendComplexDefinitions(cDefinitions);
		}

		public __CenOpePtccAffectedPtws__(){
			this("CenOpePtccAffectedPtws", false, false);
			// The arranger is installed after the delegated constructor has appended the Ptcc
			// definition, so it sees the full structure.
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		/**
		 * Held per instance, so writeSession swaps the Session of this instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
		        return new Session();
		    }
		};
		
		void writeSession( final Session __session_me)
		{
		    SESSION = __session_me;
		}
		Session readSession()
		{		
			return SESSION;
		}
		
		/**
		 * Appends one Ptcc to the repeatable child and then refreshes that definition; each call
		 * adds another record, so a record added twice appears twice.
		 */
		public void addPtcc(final Ptcc myPtcc) throws InvalidResult{
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myPtcc);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		/**
		 * Removes the record at index among those appended so far, then refreshes the same
		 * definition.
		 */
		public void removePtcc(final int index) throws InvalidResult{
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		

		
	}


	static class Ptcc extends ExchangeStructure3  {


		private int nInitialSimpleDefinition;

		protected Ptcc(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			// The position of each entry fixes its setter offset: id_perm_trabajo is 0,
			// optimist_lock is 17, id_ptcc_tipo is 21 and fec_cierre_prev_ts is 25, the last of
			// the 26.
			final ExchangeVariable sDefinitions[] = { new ExchangeVariable_Long("id_perm_trabajo", "") , new ExchangeVariable_String("cod_perm_trabajo", "") , new ExchangeVariable_String("num_ot", "") , new ExchangeVariable_String("item_elemento", "") , new ExchangeVariable_String("cod_nodo_asociado", "") , new ExchangeVariable_String("instalacion", "") , new ExchangeVariable_String("cod_elemento", "") , new ExchangeVariable_String("cod_elemento_area", "") , new ExchangeVariable_String("elemento", "") , new ExchangeVariable_String("des_tipo_ptcc", "") , new ExchangeVariable_String("id_estado", "") , new ExchangeVariable_String("estado", "") , new ExchangeVariable_String("fec_hor_solicitud_ts", "") , new ExchangeVariable_String("fec_hor_ejecucion", "") , new ExchangeVariable_String("cod_ejecutor", "") , new ExchangeVariable_String("des_ejecutor", "") , new ExchangeVariable_String("des_solicitante", "") , new ExchangeVariable_Long("optimist_lock", "") , new ExchangeVariable_String("alcance", "") , new ExchangeVariable_String("fec_hor_cierre_ts", "") , new ExchangeVariable_String("fec_hor_autorizacion_ts", "") , new ExchangeVariable_Long("id_ptcc_tipo", "") , new ExchangeVariable_String("fec_hor_aprobacion", "") , new ExchangeVariable_String("fec_hora_curso", "") , new ExchangeVariable_String("fec_fin_acordada", "") , new ExchangeVariable_String("fec_cierre_prev_ts", "") };
			// Every setter below adds its offset to this base, so the value must be stored before
			// any setter runs.
			this.nInitialSimpleDefinition = appendSimpleDefinitions(sDefinitions);

		}

		public Ptcc(){
			// Passing true as the array flag is what lets the root hold several Ptcc instances,
			// unlike the request-side Ptcc, which passes false.
			this("ptcc", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		

			public void setIdPermTrabajo(final long myIdPermTrabajo) throws InvalidResult{
		// The primitive is boxed into a Long here because the field is declared with
		// ExchangeVariable_Long, so callers cannot pass null for it.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdPermTrabajo));
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
	}
	public void setCodPermTrabajo(final String myCodPermTrabajo) throws InvalidResult{
		// String setters pass their argument straight through, so a null String reaches
		// writeFieldValueObj unchanged.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myCodPermTrabajo);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
	}
	public void setNumOt(final String myNumOt) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myNumOt);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
	}
	public void setItemElemento(final String myItemElemento) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myItemElemento);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
	}
	/**
	 * Offset 4 is the fifth entry, cod_nodo_asociado, which comes after item_elemento at 3.
	 */
	public void setCodNodoAsociado(final String myCodNodoAsociado) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myCodNodoAsociado);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
	}
	public void setInstalacion(final String myInstalacion) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myInstalacion);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
	}
	public void setCodElemento(final String myCodElemento) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], myCodElemento);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
	}
	public void setCodElementoArea(final String myCodElementoArea) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], myCodElementoArea);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
	}
	public void setElemento(final String myElemento) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], myElemento);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
	}
	public void setDesTipoPtcc(final String myDesTipoPtcc) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], myDesTipoPtcc);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
	}
	public void setIdEstado(final String myIdEstado) throws InvalidResult{
		// id_estado is declared as a String, unlike the Long identifiers at offsets 0 and 21, so
		// setIdEstado takes a String.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], myIdEstado);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 10]);
	}
	public void setEstado(final String myEstado) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 11], myEstado);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 11]);
	}
	/**
	 * Offset 12 is fec_hor_solicitud_ts; like the other date and time fields here it is a plain
	 * String, and nothing in this class checks its format.
	 */
	public void setFecHorSolicitudTs(final String myFecHorSolicitudTs) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 12], myFecHorSolicitudTs);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 12]);
	}
	public void setFecHorEjecucion(final String myFecHorEjecucion) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 13], myFecHorEjecucion);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 13]);
	}
	public void setCodEjecutor(final String myCodEjecutor) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 14], myCodEjecutor);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 14]);
	}
	public void setDesEjecutor(final String myDesEjecutor) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 15], myDesEjecutor);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 15]);
	}
	public void setDesSolicitante(final String myDesSolicitante) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 16], myDesSolicitante);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 16]);
	}
	public void setOptimistLock(final long myOptimistLock) throws InvalidResult{
		// Offset 17 is the 18th entry, optimist_lock, one of the three Long fields, so the
		// primitive is boxed before it is written.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 17], new Long(myOptimistLock));
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 17]);
	}
	public void setAlcance(final String myAlcance) throws InvalidResult{
		// Offset 18 is alcance, the entry right after optimist_lock; a mismatch between this
		// offset and the array order would store the text into the wrong field.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 18], myAlcance);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 18]);
	}
	public void setFecHorCierreTs(final String myFecHorCierreTs) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 19], myFecHorCierreTs);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 19]);
	}
	public void setFecHorAutorizacionTs(final String myFecHorAutorizacionTs) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 20], myFecHorAutorizacionTs);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 20]);
	}
	public void setIdPtccTipo(final long myIdPtccTipo) throws InvalidResult{
		// Offset 21 is id_ptcc_tipo, the last of the three Long fields in the definition array.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 21], new Long(myIdPtccTipo));
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 21]);
	}
	public void setFecHorAprobacion(final String myFecHorAprobacion) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 22], myFecHorAprobacion);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 22]);
	}
	public void setFecHoraCurso(final String myFecHoraCurso) throws InvalidResult{
		// Offset 23 is fec_hora_curso, which sits between fec_hor_aprobacion at 22 and
		// fec_fin_acordada at 24.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 23], myFecHoraCurso);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 23]);
	}
	public void setFecFinAcordada(final String myFecFinAcordada) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 24], myFecFinAcordada);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 24]);
	}
	public void setFecCierrePrevTs(final String myFecCierrePrevTs) throws InvalidResult{
		// Offset 25 is the last of the 26 definitions; a new field added to the array would take
		// offset 26 and need a setter of its own.
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 25], myFecCierrePrevTs);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 25]);
	}
		

		
	}
	

	
}
