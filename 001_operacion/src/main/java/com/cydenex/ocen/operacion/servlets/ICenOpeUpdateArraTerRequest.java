/*
 * Declares the request side of an update as a tree of exchange structures that the handler reads
 * through getters. The root holds one CenOpeUpdatedArraTer, which holds three groups: NewArraTer,
 * ModifiedArraTer and DeletedArraTer. Each group is a list of repeatable records whose fields are
 * all Long. Each constructor registers its children or fields and keeps the offset returned, and
 * every getter reads the definition at that offset plus a fixed position, so the order of each
 * constructor array is the contract the getters depend on. Nothing here writes values; these
 * classes only describe the shape and read it back.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeUpdateArraTerRequest extends Request, IValidable {

	/**
	 * Implementations return the single top-level update structure carried by the request.
	 */
	CenOpeUpdatedArraTer getCenOpeUpdatedArraTer() throws InvalidRequest;

	/**
	 * Root structure; its one child definition, at offset plus 0, is CenOpeUpdatedArraTer.
	 */
	class __CenOpeUpdateArraTer__ extends ExchangeStructure {

		/**
		 * Offset from appendComplexDefinitions; every getter adds a fixed position to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeUpdateArraTer__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags reach the superclass as mandatory then repeatable; the calls in this file
			// pass equal values, so the order has no effect here.
			super(strName, bMandatory, bRepeatable);
			// Local list of children to register; the getters read through
			// readFinalStructureForRead by index, not through this array.
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public __CenOpeUpdateArraTer__() {
			this("CenOpeUpdateArraTer", false, false);
			// Only the public constructor installs the arranger, after this(...) has registered
			// the child.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public CenOpeUpdatedArraTer getCenOpeUpdatedArraTer() throws InvalidRequest {
			// Reads instance 0 of the non-repeatable child; the cast matches the type placed at
			// position 0 of the constructor array.
			return (CenOpeUpdatedArraTer) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
} // __CenOpeUpdateArraTer__

	/**
	 * Groups the changes as new records at offset plus 0, modified at plus 1 and deleted at plus
	 * 2. A caller fetches each group, then walks its records with the count and index getters.
	 */
	class CenOpeUpdatedArraTer extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected CenOpeUpdatedArraTer(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Array order fixes the getter positions. With an offset of 0, getModifiedArraTer
			// reads position 1, the ModifiedArraTer prototype; the casts in the getters assume
			// this order.
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.NewArraTer(),
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.ModifiedArraTer(),
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.DeletedArraTer()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public CenOpeUpdatedArraTer() {
			this("CenOpe_Updated_Arra_Ter", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public NewArraTer getNewArraTer() throws InvalidRequest {
			return (NewArraTer) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public ModifiedArraTer getModifiedArraTer() throws InvalidRequest {
			return (ModifiedArraTer) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
		}

		public DeletedArraTer getDeletedArraTer() throws InvalidRequest {
			return (DeletedArraTer) readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
		}

	/**
	 * List of new records; unlike the containers, its child is repeatable and is read by count and
	 * index.
	 */
	public static class NewArraTer extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected NewArraTer(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.NewArraTer.New()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public NewArraTer() {
			this("New_Arra_Ter", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public int getNewCount() throws InvalidRequest {
			// Number of New records in the request; use it to bound the indexes passed to getNew.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public New getNew(int nInstance) throws InvalidRequest {
			// Returns the record at position nInstance; how an index outside the count is handled
			// is left to readInstance.
			return (New) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}

	/**
	 * One new record of twelve Long fields, with the sequence id first; each getter's position is
	 * its index in the array below.
	 */
	public static class New extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected New(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Positions follow this order: id_secuencial 0, the four exi fields 1 to 4, the four
			// ot fields 5 to 8, total 9, requerido_opr 10 and total_fallido 11. Inserting a field
			// here shifts every later getter.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial", "Id_secuencial", true),
					new ExchangeVariable_Long("exi_calor", "Exi_calor", true),
					new ExchangeVariable_Long("exi_tibio", "Exi_tibio", true),
					new ExchangeVariable_Long("exi_frio", "Exi_frio", true),
					new ExchangeVariable_Long("exi_total", "Exi_total", true),
					new ExchangeVariable_Long("ot_calor", "Ot_calor", true),
					new ExchangeVariable_Long("ot_tibio", "Ot_tibio", true),
					new ExchangeVariable_Long("ot_frio", "Ot_frio", true),
					new ExchangeVariable_Long("ot_total", "Ot_total", true),
					new ExchangeVariable_Long("total", "Total", true),
					new ExchangeVariable_Long("requerido_opr", "Requerido_opr", true),
					new ExchangeVariable_Long("total_fallido", "Total_fallido", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public New() {
			this("New", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public Long getIdSecuencial() throws InvalidRequest {
			// Reads the field at offset plus 0 and casts the stored value to Long; every getter in
			// this file passes false as the second argument.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public Long getExiCalor() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		public Long getExiTibio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}

		public Long getExiFrio() throws InvalidRequest {
			// Example: with an offset of 0, getExiFrio reads position 3, the exi_frio definition.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}

		public Long getExiTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}

		public Long getOtCalor() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
		}

		public Long getOtTibio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
		}

		public Long getOtFrio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
		}

		public Long getOtTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
		}

		public Long getTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
		}

		public Long getRequeridoOpr() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
		}

		public Long getTotalFallido() throws InvalidRequest {
			// Last field of New, at position 11.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
		}
} // New
} // NewArraTer

	/**
	 * Mirrors NewArraTer for modified records.
	 */
	public static class ModifiedArraTer extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected ModifiedArraTer(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.ModifiedArraTer.Modified()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public ModifiedArraTer() {
			this("Modified_Arra_Ter", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public int getModifiedCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Modified getModified(int nInstance) throws InvalidRequest {
			return (Modified) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}

	/**
	 * Modified record: the id_conf_arran_ter key, the sequence id, the same eleven value fields as
	 * New and the lock value last, fourteen Long fields in all.
	 */
	public static class Modified extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Modified(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Every value field sits one position later than in New because the id_conf_arran_ter
			// key comes first; for example, getTotal reads position 10 here but position 9 in New.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_conf_arran_ter", "Id_conf_arran_ter", true),
					new ExchangeVariable_Long("id_secuencial", "Id_enel_config_horafunc", true),
					new ExchangeVariable_Long("exi_calor", "Exi_calor", true),
					new ExchangeVariable_Long("exi_tibio", "Exi_tibio", true),
					new ExchangeVariable_Long("exi_frio", "Exi_frio", true),
					new ExchangeVariable_Long("exi_total", "Exi_total", true),
					new ExchangeVariable_Long("ot_calor", "Ot_calor", true),
					new ExchangeVariable_Long("ot_tibio", "Ot_tibio", true),
					new ExchangeVariable_Long("ot_frio", "Ot_frio", true),
					new ExchangeVariable_Long("ot_total", "Ot_total", true),
					new ExchangeVariable_Long("total", "Total", true),
					new ExchangeVariable_Long("requerido_opr", "Requerido_opr", true),
					new ExchangeVariable_Long("total_fallido", "Total_fallido", true),
					new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public Modified() {
			this("Modified", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public Long getIdConfArranTer() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public Long getIdSecuencial() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		public Long getExiCalor() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}

		public Long getExiTibio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}

		public Long getExiFrio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}

		public Long getExiTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
		}

		public Long getOtCalor() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
		}

		public Long getOtTibio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
		}

		public Long getOtFrio() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
		}

		public Long getOtTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
		}

		public Long getTotal() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
		}

		public Long getRequeridoOpr() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
		}

		public Long getTotalFallido() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
		}

		public Long getOptimistLock() throws InvalidRequest {
			// Lock value at position 13, the last entry of the array.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
		}
} // Modified
} // ModifiedArraTer

	/**
	 * Mirrors NewArraTer for deleted records.
	 */
	public static class DeletedArraTer extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected DeletedArraTer(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
					new ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.DeletedArraTer.Deleted()
					};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

		public DeletedArraTer() {
			this("Deleted_Arra_Ter", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public int getDeletedCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Deleted getDeleted(int nInstance) throws InvalidRequest {
			return (Deleted) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}

	/**
	 * Deleted record: the id_conf_arran_ter key at position 0 and the lock value at position 1.
	 */
	public static class Deleted extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Deleted(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_conf_arran_ter", "Id_conf_arran_ter", true),
					new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

		public Deleted() {
			this("Deleted", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

		public Long getIdConfArranTer() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public Long getOptimistLock() throws InvalidRequest {
			// Reads the lock value from position 1, the second and last entry.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
} // Deleted
} // DeletedArraTer
} // CenOpeUpdatedArraTer
} // ICenOpeUpdateArraTerRequest
