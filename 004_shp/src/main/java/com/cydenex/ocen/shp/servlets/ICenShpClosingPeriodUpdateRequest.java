/*
 * Models a request that carries one nested record about a closing period. The outer structure
 * registers a single complex definition, a PeriodoDatos, and getPeriodoDatos returns its first
 * instance. PeriodoDatos registers five simple fields (Long id, Date end date, Integer state,
 * String comment, Long lock) and exposes a typed getter for each by offset. Callers reach any
 * field in two steps: getPeriodoDatos(), then the field getter.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpClosingPeriodUpdateRequest extends Request, IValidable {
	public PeriodoDatos getPeriodoDatos ()throws InvalidRequest;

	public static class __CenShpClosingPeriodUpdate__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenShpClosingPeriodUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] aComplexes = {
			 	new PeriodoDatos()
			};
			// appendComplexDefinitions returns where this one-element block starts;
			// getPeriodoDatos adds 0 to it.
			nInitialComplexDefinition=appendComplexDefinitions(aComplexes);
		}

		public __CenShpClosingPeriodUpdate__() {
			this("CenShpClosingPeriodUpdate",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public ICenShpClosingPeriodUpdateRequest.PeriodoDatos getPeriodoDatos()throws InvalidRequest {
			// Reads instance 0 of the nested definition, so this getter returns only the first
			// periodoDatos entry.
			return (ICenShpClosingPeriodUpdateRequest.PeriodoDatos)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	public static class PeriodoDatos extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected PeriodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_Long("id_periodo","Id de la tabla CENSHP_PERIODOS_CIERRE",true)
			,	new ExchangeVariable_Date("fecha_fin","Fecha fin del periodo")
			,	new ExchangeVariable_Int("estado","estado del periodo")
			,	new ExchangeVariable_String("comentario","Comentario del cambio de estado")
			,	new ExchangeVariable_Long("optimist_lock","optimist lock de la tabla CENSHP_PERIODOS_CIERRE",true)
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public PeriodoDatos() {
			this("periodoDatos",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getIdPeriodo()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public java.util.Date getFechaFin()throws InvalidRequest {
			return (java.util.Date)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public java.lang.Integer getEstado()throws InvalidRequest {
			// Offset 2 is the estado entry, declared with ExchangeVariable_Int, so the stored
			// value is cast to Integer rather than Long.
			return (java.lang.Integer)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public java.lang.String getComentario()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public java.lang.Long getOptimistLock()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

	}
}
