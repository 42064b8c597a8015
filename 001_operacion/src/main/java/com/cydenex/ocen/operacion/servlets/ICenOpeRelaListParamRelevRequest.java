/*
 * Describes the request for listing parameters: a root structure holding a repeatable list of
 * nodoDatos entries, each carrying cod_instalacion and id_arbol. Callers go through the root's
 * getNodoDatosCount and getNodoDatos(n), then read each entry's fields with its typed getters.
 * Every read is resolved through indexes recorded when the constructors append their definitions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaListParamRelevRequest extends Request, IValidable {
	public int getNodoDatosCount() throws InvalidRequest;

	public NodoDatos getNodoDatos(int n) throws InvalidRequest;

	static class __CenOpeRelaListParamRelev__ extends ExchangeStructure {
		private int  						nInitialComplexDefinition;
		protected __CenOpeRelaListParamRelev__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				  new NodoDatos()
			};
			// Keeps the position where the NodoDatos definition landed, so both getters below can
			// address it as offset 0 from there.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeRelaListParamRelev__() {
			this("CenOpeRelaListParamRelev", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public int getNodoDatosCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstanceCount();
		}
		public NodoDatos getNodoDatos(int n) throws InvalidRequest {
			// n is 0-based, the same indexing other structures use when they read their only
			// instance at readInstance(0).
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstance(n);
		}
	}

	static class NodoDatos  extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = {
				  new ExchangeVariable_String("cod_instalacion", "", true)
				, new ExchangeVariable_Long("id_arbol", "")
			};
			// Getters index the appended variables in array order: offset 0 is cod_instalacion and
			// offset 1 is id_arbol, so reordering the array means changing both offsets.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public NodoDatos() {
			this("nodoDatos", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public String getCodInstalacion() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0 ], false);
		}
		public Long getIdArbol() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1 ], false);
		}
	}

}
