/*
 * Carries a request to delete a download, identified by id_descarga, together with its optimist
 * lock; both are Long values read at fixed offsets from the inherited simpleDefinitions array.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpDeleteDownloadRequest extends isf.servlets.Request, isf.servlets.IValidable {
	java.lang.Long getIdDescarga() throws isf.servlets.InvalidRequest;
	java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest;

	class __CenBdiShpDeleteDownload__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenBdiShpDeleteDownload__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id_descarga", "Identificador de la descarga"),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist Lock de la descarga")
			};

			// Offset of id_descarga; optimist_lock follows at +1, matching the getter indexes
			// below.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenBdiShpDeleteDownload__ () {
			this("CenBdiShpDeleteDownload", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getIdDescarga() throws isf.servlets.InvalidRequest {
			// Returns the value as Long; the cast matches the ExchangeVariable_Long declared at
			// this position.
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	}
}
