package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request contract for the optimizer log: an optional LogOptimizador holding a repeatable list of
 * nodo entries, each with one id_log.
 */
public interface ICenOpeGestSolIntvLogRequest extends Request, IValidable {

    // Retrieval methods
    
    /**
     * Returns the 'logOptimizador' structure if present.
     */
    public LogOptimizador getLogOptimizador() throws InvalidRequest;


    /**
     * Complete structure for "CenOpeGestSolIntvLog".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>logOptimizador</td><td>{@link LogOptimizador LogOptimizador}<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
     *  </tbody></table>
     * </code>
     */
    static public class __CenOpeGestSolIntvLog__ extends ExchangeStructure {

	// Private data member which points to the first complex definition corresponding to the structure defined by this class.
	private int nInitialComplexDefinition;
	
	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected __CenOpeGestSolIntvLog__(String strName, boolean bRepeatable, boolean bMandatory) {
	    // Flags are passed as (mandatory, repeatable), swapped relative to this constructor's
	    // parameters.
	    super(strName, bMandatory, bRepeatable);

	    // We add the complex definitions for all the inner structures.
            ExchangeStructure[] aChildren = {
                new LogOptimizador()
            };
	    nInitialComplexDefinition = appendComplexDefinitions(aChildren);
	}

	/**
	 * Default constructor.
	 */
	public __CenOpeGestSolIntvLog__() {
	    this("CenOpeGestSolIntvLog", false, false);
	    writeArranger(new StructureArrangerNudeImpl( this ));
	}
	
	// Methods to access the fields
	

	/**
	 * Returns the 'logOptimizador' structure if present.
	 */
	public LogOptimizador getLogOptimizador()
	    throws InvalidRequest {
	    // Only occurrence 0 is read, even though LogOptimizador is built repeatable. Any further
	    // occurrences cannot be reached through this getter.
	    return (LogOptimizador) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}
	
    }
	     

    /**
     * Complete structure for "LogOptimizador".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>nodo</td><td>{@link Nodo Nodo} <td>{@link ExchangeStructure#REPEATABLE REPEATABLE}</td><td></td></tr>
     *  </tbody></table>
     * </code>
     */
    static public class LogOptimizador extends ExchangeStructure {

	// Private data member which points to the first complex definition corresponding to the structure defined by this class.
	private int nInitialComplexDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected LogOptimizador(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bMandatory, bRepeatable);

	    // We add the complex definitions for all the inner structures.
            ExchangeStructure[] aChildren = {
                new Nodo()
            };
	    // Nodo is the only complex child, so the nodo getters read offset 0.
	    nInitialComplexDefinition = appendComplexDefinitions(aChildren);
	}

	/**
	 * Default constructor.
	 */
	public LogOptimizador() {
	    // Here repeatable is true and mandatory is false. Because the two flags differ, the order
	    // of the super call matters: it sends false, then true.
	    this("LogOptimizador", true, false);
	    writeArranger(new StructureArrangerNudeImpl( this ));
        }
        
        
	// Methods to access the nodo
	
    	/**
	 * Returns the number of occurrences of 'nodo' found in this servlet data.
	 * @For repeatable structures
	 */
	public int getNodoCount()
	    throws InvalidRequest {
	    // Number of nodo occurrences. Use it to bound the index given to getNodo.
	    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	}
	
	/**
	 * Returns the structure 'nodo' at the given index.
	 * @For repeatable structures
	 */
	public Nodo getNodo(int n)
	    throws InvalidRequest {
	    return (Nodo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
	}

        /**
         * Complete structure for "Nodo".
         * <code>
         * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
         *    <tbody>
         *    <tr><td>id_log</td><td>long</td><td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
         *  </tbody></table>
         * </code>
         */
        static public class Nodo extends ExchangeStructure {

            // Private data member which points to the first simple definition corresponding to the structure defined by this class.
            private int nInitialSimpleDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
            protected Nodo(String strName, boolean bRepeatable, boolean bMandatory) {
                // Flags are passed as (mandatory, repeatable). Nodo's default constructor sets
                // both to true, so the order has no effect for it.
                super(strName, bMandatory, bRepeatable);

	    // We add the simple definitions for all the fields.
                ExchangeVariable[] aChildren = {
                    new ExchangeVariable_Long("id_log", "Identificador del log de optimizador", true),
                };

                nInitialSimpleDefinition = appendSimpleDefinitions(aChildren);
            }

	/**
	 * Default constructor.
	 */
            public Nodo() {
                // Registered under the lowercase name "nodo", unlike the other structures, which
                // use their class name.
                this("nodo", true, true);
                writeArranger(new StructureArrangerNudeImpl( this ));
            }
	    
	// Methods to access the fields
	
    	/**
	 * Returns the 'id_log' field.
	 */
	public long getIdLog()
	    throws InvalidRequest {
	    // id_log is mandatory and unboxed to long, so a missing value reaches the caller only as
	    // an exception.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}
    }
}
}
