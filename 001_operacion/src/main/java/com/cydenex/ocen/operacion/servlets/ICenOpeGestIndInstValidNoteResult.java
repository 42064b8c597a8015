package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result contract for note validation: a repeatable IndInst list built with add and remove. Its id
 * field is named id_ind_inst, whereas the request names it id_indisp.
 */
public interface ICenOpeGestIndInstValidNoteResult extends Result, IValidable {

    // Manipulating methods
    

    /**
     * Adds an instance of 'indInst' to the repeatable structure.
     */
    public void addIndInst(IndInst indInst)
        throws InvalidResult;
    
    /**
     * Removes an instance of 'indInst' from the repeatable structure.
     */
    public void removeIndInst(int n)
        throws InvalidResult;

    
    /**
     * Complete structure for __CenOpeGestIndInstValidNote__.
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>indInst</td><td>{@link IndInst IndInst}<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
     *  </tbody></table>
     * </code>
     */
    static public class __CenOpeGestIndInstValidNote__ extends ExchangeStructure {

	// Private data member which points to the first complex definition corresponding to the structure defined by this class.
	private int nInitialComplexDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected __CenOpeGestIndInstValidNote__(String strName, boolean bRepeatable, boolean bMandatory) {
	    // Flags are passed as (mandatory, repeatable), swapped relative to this constructor's
	    // parameters.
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
	public __CenOpeGestIndInstValidNote__() {
	    this("CenOpeGestIndInstValidNote", false, false);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}

	
// Methods to set the fields
	

	/**
	 * Adds an instance to the 'indInst' field of the repeatable structure.
	 */
	public void addIndInst(IndInst indInst)
	    throws InvalidResult {
	    // Adds indInst as one more occurrence, then reports the change. Both calls use offset 0.
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(indInst);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	/**
	 * Removes an instance of 'indInst' from the repeatable structure.
	 */
	public void removeIndInst(int n)
	    throws InvalidResult {
	    // n selects an occurrence within this list. Removal is followed by the same update call as
	    // addIndInst.
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

    }
	     
    /**
     * Complete structure for "IndInst".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>id_ind_inst</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
     *    <tr><td>tipo_indisp</td><td>String<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
     *  </tbody></table>
     * </code>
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
                new ExchangeVariable_String("tipo_indisp", "Tipo Indisponibilidad", true),
            };

	    // id_ind_inst is at index 0 and tipo_indisp at index 1, matching the setters below.
	    nInitialSimpleDefinition = appendSimpleDefinitions(aChildren);
	}
	/**
	 * Default constructor.
	 */
	public IndInst() {
	    // Repeatable and mandatory. With both flags true, the swapped order in the super call has
	    // no effect.
	    this("IndInst", true, true);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}

// Methods to set the fields

	/**
	 * Sets the 'id_ind_inst' field.
	 */
	public void setIdIndInst(long id_ind_inst)
	    throws InvalidResult {
	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_ind_inst));
	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}

	/**
	 * Sets the 'tipo_indisp' field.
	 */
	public void setTipoIndisp(String tipo_indisp)
	    throws InvalidResult {
	    // The String is stored as given, with no boxing. The update call names the same index, 1.
	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], tipo_indisp);
	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}

    }

}
