/*
 * Builds the result returned through ICenSapInsertTariffaDocConcessionResult as nested exchange
 * structures: a root holding one Concession, which carries two long fields, id_act_masiv and
 * optimist_lock. Each class's protected constructor appends its child definitions and keeps the
 * start index the append call returns. Each setter reaches its child at that index plus a fixed
 * offset, writes the value, and then calls the matching update method with the same definition.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

//////////////////////////////////
/** This interface declares the setter methods for the __CenSapInsertTariffaDocConcession__
(structurally equivalent to CenSapInsertTariffaDocConcession).*/

public interface ICenSapInsertTariffaDocConcessionResult extends Result, IValidable
{
	/* Accessible fields:
	Complex: Concession

	*/
	/** The implementor of this method may throw an InvalidResult
	exception if something goes wrong. */
	void setConcession(Concession concession) throws InvalidResult;

	//////////////////////////////////
	static class __CenSapInsertTariffaDocConcession__ extends ExchangeStructure3
	{
		/* Complex: Concession */
		private int nInitialComplexDefinition;

	protected __CenSapInsertTariffaDocConcession__(String strName, boolean bRepeatable,
		boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// Concession is the only complex child, so setConcession reaches it at offset 0 from the
		// stored base; adding a definition ahead of it in this array would shift that offset.
		ExchangeStructure[] complexDefinitions={new Concession()};
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}
		public __CenSapInsertTariffaDocConcession__()
		{
			// Names the root CenSapInsertTariffaDocConcession, neither repeatable nor mandatory.
			// The arranger is installed only after the protected constructor has appended the
			// definitions.
			this("CenSapInsertTariffaDocConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Complex: Concession */
		public void setConcession(Concession concession) throws InvalidResult
		{
			// Writes the given Concession as the only instance of the child slot, then updates
			// from the definition at the same index, nInitialComplexDefinition+0.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(concession);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	//////////////////////////////////
	static class Concession extends ExchangeStructure3
	{
		/* Simple: id_act_masiv
		Simple: optimist_lock */
		private int nInitialSimpleDefinition;

	protected Concession(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// Array order fixes the offsets the setters use: id_act_masiv is offset 0 and
		// optimist_lock is offset 1.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_act_masiv", "", true), new ExchangeVariable_Long("optimist_lock", "", true)};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public Concession()
		{
			this("Concession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: id_act_masiv, nullable: false */
		/** This method throws InvalidResult. */
		public void setIdActMasiv(long id_act_masiv) throws InvalidResult
		{
			// Boxes the primitive into a Long for the object write, then passes the same
			// definition, offset 0, to updateSimpleStructure.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(id_act_masiv));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		/* Simple: optimist_lock, nullable: false */
		/** This method throws InvalidResult. */
		public void setOptimistLock(long optimist_lock) throws InvalidResult
		{
			// Same write-then-update pair as setIdActMasiv, but at offset 1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}
}
