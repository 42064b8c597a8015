package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result contract for the IndInst update. It carries back only id_ind_inst and optimist_lock, and
 * is written through setters rather than read.
 */
public interface ICenOpeGestIndInstUpdateResult extends Result, IValidable {

    // Manipulating methods
    
     /**
     * Sets the 'indInst' structure.
     */
    public void setIndInst(IndInst indInst)
        throws InvalidResult;
    
    /**
     * Complete structure for __CenOpeGestIndInstUpdate__.
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>indInst</td><td>{@link IndInst IndInst}<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
     *  </tbody></table>
     * </code>
     */
    static public class __CenOpeGestIndInstUpdate__ extends ExchangeStructure {

	// Private data member which points to the first complex definition corresponding to the structure defined by this class.
	private int nInitialComplexDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected __CenOpeGestIndInstUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
	    // The flags reach ExchangeStructure as (mandatory, repeatable), swapped relative to this
	    // constructor's parameters. The default constructor passes false for both, so the order
	    // has no effect there.
	    super(strName, bMandatory, bRepeatable);

	    // We add the complex definitions for all the inner structures.
            ExchangeStructure[] aChildren = {
                new IndInst()
            };

	    nInitialComplexDefinition = appendComplexDefinitions(aChildren);
	}
	/**
	 * Default constructor.
	 */
	public __CenOpeGestIndInstUpdate__() {
	    this("CenOpeGestIndInstUpdate", false, false);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}

	// Methods to set the fields
	
	/**
	 * Sets the 'indInst' structure.
	 */
	public void setIndInst(IndInst indInst)
	    throws InvalidResult {
	    // Writes the single instance and then reports the change. Both calls must name the same
	    // offset, 0, or the update would refer to a different definition than the one written.
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(indInst);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
    }

    /**
     * Reply-side IndInst, separate from the request's IndInst, with only two fields at indexes 0
     * and 1.
     */
    static public class IndInst extends ExchangeStructure {

	// Private data member which points to the first simple definition corresponding to the structure defined by this class.
	private int nInitialSimpleDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected IndInst(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bMandatory, bRepeatable);

	    // We add the simple definitions for all the fields.
            ExchangeVariable[] aChildren = {
                new ExchangeVariable_Long("id_ind_inst", "Indentificador de la indisponibilidad", true),
                new ExchangeVariable_Long("optimist_lock", "Optimist", true),
            };

	    nInitialSimpleDefinition = appendSimpleDefinitions(aChildren);
	}
	/**
	 * Default constructor.
	 */
	public IndInst() {
	    this("IndInst", false, false);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}

	// Methods to set the fields

	/**
	 * Sets the 'id_ind_inst' field.
	 */
	public void setIdIndInst(long id_ind_inst)
	    throws InvalidResult {
	    // Boxed because the value is stored as an object. The following update call names the same
	    // definition, index 0.
	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_ind_inst));
	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}

	/**
	 * Sets the 'optimist_lock' field.
	 */
	public void setOptimistLock(long optimist_lock)
	    throws InvalidResult {
	    // Index 1 is optimist_lock, the second of the two definitions appended in the constructor.
	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}

    }

}
