package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request contract for note validation: a repeatable list of IndInst entries, each a pair of
 * id_indisp and tipo_indisp.
 */
public interface ICenOpeGestIndInstValidNoteRequest extends Request, IValidable {

    // Retrieval methods

    /**
     * Returns the number of occurrences of 'indInst' found in this servlet data.
     * @For repeatable structures
     */
    public int getIndInstCount()
        throws InvalidRequest;
    
    /**
     * Returns the structure 'indInst' at the given index.
     * @For repeatable structures
     */
    public IndInst getIndInst(int n)
        throws InvalidRequest;

    
    /**
     * Complete structure for "CenOpeGestIndInstValidNote".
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
	
	
// Methods to access the fields

	/**
	 * Returns the number of occurrences of 'indInst' found in this servlet data.
	 * @For repeatable structures
	 */
	public int getIndInstCount()
	    throws InvalidRequest {
	    // Number of indInst occurrences in the request. Use it to bound the index given to
	    // getIndInst.
	    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	}
	
	/**
	 * Returns the structure 'indInst' at the given index.
	 * @For repeatable structures
	 */
	public IndInst getIndInst(int n)
	    throws InvalidRequest {
	    // n selects one occurrence of the repeatable IndInst list.
	    return (IndInst) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
	}

    }
	     
    /**
     * Complete structure for "IndInst".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
    *    <tr><td>id_indisp</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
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
                new ExchangeVariable_Long("id_indisp", "Identificador de la indisponibilidad", true),
                new ExchangeVariable_String("tipo_indisp", "Tipo de Indisponibilidad", true),
            };

	    // id_indisp is at index 0 and tipo_indisp at index 1. The getters below depend on that
	    // order.
	    nInitialSimpleDefinition = appendSimpleDefinitions(aChildren);
	}
	/**
	 * Default constructor.
	 */
	public IndInst() {
	    // Built repeatable and mandatory, unlike the single optional IndInst of the update
	    // request. With both flags true, the swapped order in the super call has no effect.
	    this("IndInst", true, true);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}
	
// Methods to access the fields

	/**
	 * Returns the 'id_indisp' field.
	 */
	public long getIdIndisp()
	    throws InvalidRequest {
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}
	
	/**
	 * Returns the 'tipo_indisp' field.
	 */
	public String getTipoIndisp()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}


    }

}
