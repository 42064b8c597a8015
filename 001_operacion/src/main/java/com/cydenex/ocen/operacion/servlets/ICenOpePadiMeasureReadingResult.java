/*
 * Defines the result shape for a measure-reading query as a three-level tree of exchange
 * structures. The top structure holds a single QueryResult, which holds any number of ROW entries,
 * each with twenty-one typed columns. Callers fill ROW objects through the typed setters, add them
 * to a QueryResult with addROW, then place that QueryResult in the top structure with
 * setQueryResult. Each change uses an index built from the offset that appendFields or
 * appendComplexDefinitions returned in the constructor, followed by an update call on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Implementations expose setQueryResult, the same operation the nested top-level structure
 * provides.
 */
public interface ICenOpePadiMeasureReadingResult extends Result, IValidable {

    public class __CenOpePadiMeasureReading__ extends ExchangeStructure3 {

	/**
	 * Each instance of this class keeps its own Session. A call to writeSession replaces it for
	 * that instance only.
	 */
	Session SESSION = new Session() {

	    protected Session initialValue() {
		return new Session();
	    }
	};

	void writeSession(Session session) {
	    SESSION = session;
	}

	Session readSession() {
	    return SESSION;
	}

	/**
	 * Registers one complex definition, a QueryResult template, and keeps the offset returned by
	 * appendComplexDefinitions; setQueryResult adds 0 to that offset, so the QueryResult must stay
	 * the first entry of this array.
	 */
	protected __CenOpePadiMeasureReading__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);

	    ExchangeStructure[] complexDefinitions = {
		new QueryResult() };
	    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	/**
	 * The public constructor makes the structure neither repeatable nor mandatory, and installs
	 * the arranger only after the protected constructor has registered its definitions.
	 */
	public __CenOpePadiMeasureReading__() {
	    this("CenOpePadiMeasureReading", false, false);
	    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	/**
	 * Offset of this structure's first complex definition, set once in the constructor and read by
	 * setQueryResult.
	 */
	private int nInitialComplexDefinition;

	/**
	 * writeOnlyInstance fills the single QueryResult slot rather than appending to it, matching
	 * the non-repeatable QueryResult; the update then runs on complexDefinitions at the same
	 * index.
	 */
	public void setQueryResult(QueryResult myQueryResult) throws InvalidResult {
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myQueryResult);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
    }

    public void setQueryResult(QueryResult myQueryResult) throws InvalidResult;

    public class QueryResult extends ExchangeStructure3 {

	/**
	 * Registers a ROW template as the only complex definition, so addROW and removeROW both reach
	 * it at offset + 0.
	 */
	protected QueryResult(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);

	    ExchangeStructure[] complexDefinitions = {
		new ROW() };
	    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}

	public QueryResult() {
	    this("QueryResult", false, false);
	    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	private int nInitialComplexDefinition;

	/**
	 * Appends through addInstance instead of the single-slot write used by setQueryResult, which
	 * works because each ROW is built as repeatable.
	 */
	public void addROW(ROW myROW) throws InvalidResult {
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myROW);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
        
        /**
         * pos is passed unchanged to removeInstance, and the update then runs on the same ROW
         * definition that addROW uses.
         */
        public void removeROW(int pos) throws InvalidResult {
	    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(pos);
	    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	/**
	 * Static nested class, so a row can be created with new QueryResult.ROW() without a
	 * QueryResult instance.
	 */
	public static class ROW extends ExchangeStructure3 {

	    protected ROW(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);

		// Column order here fixes the setter indices: the entry at position k is written through
		// fields[nInitialField + k]. For example, COD_FLAG_BLOQUEO_MED is +0, COD_MEDIDA is +3,
		// and VALOR_MED, the 21st entry, is +20. Inserting or reordering a column means
		// renumbering every setter after it.
		ExchangeVariable[] fields = {
		    new ExchangeVariable_String("COD_FLAG_BLOQUEO_MED", ""),
		    new ExchangeVariable_String("COD_FLAG_PDTE_CALCULAR_MED", ""),
		    new ExchangeVariable_String("COD_FLAG_VALID_MED", ""),
		    new ExchangeVariable_Long("COD_MEDIDA", ""),
		    new ExchangeVariable_Long("COD_VALOR_ENUM", ""),
		    new ExchangeVariable_String("DESC_FLAG_BLOQUEO_MED", ""),
		    new ExchangeVariable_String("DESC_FLAG_PDTE_CALCULAR_MED", ""),
		    new ExchangeVariable_String("DESC_FLAG_VALID_MED", ""),
		    new ExchangeVariable_String("DESC_MEDIDA", ""),
		    new ExchangeVariable_String("DESC_VALOR_ENUM", ""),
		    new ExchangeVariable_Long("DESP_CALEN", ""),
		    new ExchangeVariable_String("FECHA_MEDICION", ""),
		    new ExchangeVariable_Long("FLAG_MED", ""),
		    new ExchangeVariable_Long("MEASURE_TYPE", ""),
		    new ExchangeVariable_Long("OPTIMIST_LOCK", ""),
		    new ExchangeVariable_Long("READING", ""),
		    new ExchangeVariable_Long("TURN_NUMBER", ""),
		    new ExchangeVariable_String("UNIDAD", ""),
		    new ExchangeVariable_Long("USER", ""),
		    new ExchangeVariable_Long("VALOR_CONTADOR", ""),
		    new ExchangeVariable_Double("VALOR_MED", "") };
		nInitialField = appendFields(fields);
	    }

	    /**
	     * Passes true for bRepeatable and false for bMandatory, which is what lets a QueryResult
	     * hold many rows.
	     */
	    public ROW() {
		this("ROW", true, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    private int nInitialField;

	    /**
	     * Each setter writes the boxed value into its column and then calls updateField on that
	     * same column. The argument type must match the column type declared in the constructor;
	     * here it is a String for a String column.
	     */
	    public void setCODFLAGBLOQUEOMED(String myCODFLAGBLOQUEOMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 0], myCODFLAGBLOQUEOMED);
		updateField(fields[nInitialField + 0]);
	    }

	    public void setCODFLAGPDTECALCULARMED(String myCODFLAGPDTECALCULARMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 1], myCODFLAGPDTECALCULARMED);
		updateField(fields[nInitialField + 1]);
	    }

	    public void setCODFLAGVALIDMED(String myCODFLAGVALIDMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 2], myCODFLAGVALIDMED);
		updateField(fields[nInitialField + 2]);
	    }

	    /**
	     * COD_MEDIDA is the first Long column, at index 3, after the three String flag codes.
	     */
	    public void setCODMEDIDA(Long myCODMEDIDA) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 3], myCODMEDIDA);
		updateField(fields[nInitialField + 3]);
	    }

	    public void setCODVALORENUM(Long myCODVALORENUM) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 4], myCODVALORENUM);
		updateField(fields[nInitialField + 4]);
	    }

	    public void setDESCFLAGBLOQUEOMED(String myDESCFLAGBLOQUEOMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 5], myDESCFLAGBLOQUEOMED);
		updateField(fields[nInitialField + 5]);
	    }

	    public void setDESCFLAGPDTECALCULARMED(String myDESCFLAGPDTECALCULARMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 6], myDESCFLAGPDTECALCULARMED);
		updateField(fields[nInitialField + 6]);
	    }

	    public void setDESCFLAGVALIDMED(String myDESCFLAGVALIDMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 7], myDESCFLAGVALIDMED);
		updateField(fields[nInitialField + 7]);
	    }

	    public void setDESCMEDIDA(String myDESCMEDIDA) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 8], myDESCMEDIDA);
		updateField(fields[nInitialField + 8]);
	    }

	    public void setDESCVALORENUM(String myDESCVALORENUM) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 9], myDESCVALORENUM);
		updateField(fields[nInitialField + 9]);
	    }

	    public void setDESPCALEN(Long myDESPCALEN) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 10], myDESPCALEN);
		updateField(fields[nInitialField + 10]);
	    }

	    /**
	     * FECHA_MEDICION is declared as a String column, so the measurement date is passed as text
	     * and not as a Date.
	     */
	    public void setFECHAMEDICION(String myFECHAMEDICION) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 11], myFECHAMEDICION);
		updateField(fields[nInitialField + 11]);
	    }

	    public void setFLAGMED(Long myFLAGMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 12], myFLAGMED);
		updateField(fields[nInitialField + 12]);
	    }

	    public void setMEASURETYPE(Long myMEASURETYPE) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 13], myMEASURETYPE);
		updateField(fields[nInitialField + 13]);
	    }

	    public void setOPTIMISTLOCK(Long myOPTIMISTLOCK) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 14], myOPTIMISTLOCK);
		updateField(fields[nInitialField + 14]);
	    }

	    public void setREADING(Long myREADING) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 15], myREADING);
		updateField(fields[nInitialField + 15]);
	    }

	    public void setTURNNUMBER(Long myTURNNUMBER) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 16], myTURNNUMBER);
		updateField(fields[nInitialField + 16]);
	    }

	    public void setUNIDAD(String myUNIDAD) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 17], myUNIDAD);
		updateField(fields[nInitialField + 17]);
	    }

	    public void setUSER(Long myUSER) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 18], myUSER);
		updateField(fields[nInitialField + 18]);
	    }

	    public void setVALORCONTADOR(Long myVALORCONTADOR) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 19], myVALORCONTADOR);
		updateField(fields[nInitialField + 19]);
	    }

	    /**
	     * VALOR_MED is the only Double column and the last one, at index 20.
	     */
	    public void setVALORMED(Double myVALORMED) throws InvalidResult {
		writeFieldValueObj(fields[nInitialField + 20], myVALORMED);
		updateField(fields[nInitialField + 20]);
	    }
	}
    }
}
