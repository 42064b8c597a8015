/*
 * Describes a request as a nested exchange structure and gives typed read access to it. The root
 * __CenSapUpdateSismiMultiDestinatary__ holds one DestinataryMail, which holds a list of
 * Destinatary entries, each with four Long fields and one String field. Each constructor registers
 * its child definitions with the base class and stores the returned start index. Every getter
 * reads at that index plus a fixed position, so the order of each definitions array decides what
 * each getter returns.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateSismiMultiDestinataryRequest extends Request, IValidable {

	public DestinataryMail getDestinataryMail()
	throws InvalidRequest;

	public static class DestinataryMail extends ExchangeStructure {

		public Destinatary getDestinatary(int nRepeatableIndex)
		throws InvalidRequest {
			// Reads the entry at nRepeatableIndex from the only complex definition registered in
			// the constructor. Valid indexes run from 0 up to getDestinataryCount() minus one.
			return (Destinatary) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nRepeatableIndex);
		}

		public int getDestinataryCount()
		throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public static class Destinatary extends ExchangeStructure {

			public java.lang.Long getIdElemento()
			throws InvalidRequest {
				// Position 0 is id_elemento, the first entry of the array built in the
				// constructor. Positions 1 to 4 follow that same array in order.
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public java.lang.Long getIdCorreoElectronico()
			throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public java.lang.Long getIdCorreoGrupo()
			throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public java.lang.String getEmail()
			throws InvalidRequest {
				return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public java.lang.Long getUserId()
			throws InvalidRequest {
				return (java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}

			protected Destinatary(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// The array order fixes each getter's offset: if appendSimpleDefinitions returned
				// 3, getEmail at +3 would read simpleDefinitions[6]. Only id_elemento passes the
				// extra third argument, true.
				ExchangeVariable[] simpleDefinitionsLocal = {
					new ExchangeVariable_Long("id_elemento", "", true),
					new ExchangeVariable_Long("id_correo_electronico", "Si es un usuario, ira relleno este campo"),
					new ExchangeVariable_Long("id_correo_grupo", "Si es un grupo, ira relleno este campo"),
					new ExchangeVariable_String("email", "Si es un usuario externo, ira relleno este campo"),
					new ExchangeVariable_Long("user_id", "Si es un usuario, ira relleno este campo"),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitionsLocal);
			}

			public Destinatary() {
				this("destinatary", true, true);
				// The arranger is attached only after the delegated constructor has registered the
				// field definitions.
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			private int nInitialSimpleDefinition;
		}

		protected DestinataryMail(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitionsLocal = {
				new Destinatary(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public DestinataryMail() {
			this("destinatary_mail", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

	public static class __CenSapUpdateSismiMultiDestinatary__ extends ExchangeStructure {

		public DestinataryMail getDestinataryMail()
		throws InvalidRequest {
			// Always reads instance 0, so only the first DestinataryMail under the root is
			// reachable through this getter.
			return (DestinataryMail) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		protected __CenSapUpdateSismiMultiDestinatary__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitionsLocal = {
				new DestinataryMail(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsLocal);
		}

		public __CenSapUpdateSismiMultiDestinatary__() {
			this("CenSapUpdateSismiMultiDestinatary", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;
	}

}
