/*
 * Holds one row of cost constants in memory: each column has a value field, a Null flag that
 * starts true and a Modified flag that starts false. Each setter stores the value, marks the
 * column modified and clears its null flag; setFecHorAct first passes the date through
 * SQLLanguageHelper. Each setNull method resets the value to 0 or null and sets both flags. The
 * constructor fills the record from a request node, turning null numeric wrappers into setNull
 * calls, and takes the parent id as a separate argument. CenOpePaFuConstCostesHelper then reads
 * the record back through its getters to build the persisted row.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpePaFuConstCostesData {
	/**
	 * Copies a request node into a fresh record. The id argument, not the node, supplies
	 * idPafuCostes. idPafuConstCostes, codUsuarioAct, fecHorAct and optimistLock are never touched
	 * here, so on a record built this way their null flags stay true and their Modified flags stay
	 * false until a caller sets them.
	 */
	public CenOpePaFuConstCostesData(ICenOpePaFuCostesRequest.NodoDatos.ConstCostes paFu, long idPafuCostes) throws InvalidRequest 
	{			 
		this.setIdPafuCostes(idPafuCostes);
		// A null wrapper maps to setNullNumOrden. getNumOrden returns 0 both for a missing order
		// and for an order of 0; only isNullNumOrden tells them apart.
		if (paFu.getNumOrden() == null)
			setNullNumOrden();
		else 
			setNumOrden(paFu.getNumOrden());
					
		// The four String columns are passed to their setters with no null check. A null from the
		// request is stored as null, yet the setter still clears the null flag, so
		// isNullNumPotDesde then reports false while getNumPotDesde returns null.
		this.setNumPotDesde(paFu.getNumPotDesde());

		this.setNumPotHasta(paFu.getNumPotHasta());
		
		this.setNumCargaPrefer(paFu.getNumCargaPrefer());
		
		this.setNumMolinos(paFu.getNumMolinos());
		
		// Each nullable double from here on follows the same pattern. A null wrapper calls the
		// matching setNull method, which stores 0 and sets the null flag; otherwise the unboxed
		// value is stored. A request value of 0.0 and a missing value therefore both read back as
		// 0.0, and differ only in the isNull flag.
		if (paFu.getNumA1() == null)
			setNullNumA1();
		else
			setNumA1(paFu.getNumA1());
		
		if (paFu.getNumA2() == null)
			setNullNumA2();
		else
			setNumA2(paFu.getNumA2());
	
		if (paFu.getNumA3() == null)
			setNullNumA3();
		else {
			setNumA3(paFu.getNumA3());
		}

		// numF and the N, T and Pc groups below use the same null-to-setNull mapping as the A
		// coefficients above.
		if (paFu.getNumF() == null)
			setNullNumF();
		else
			setNumF(paFu.getNumF());

		if (paFu.getNumN1() == null)
			setNullNumN1();
		else
			setNumN1(paFu.getNumN1());

		if (paFu.getNumT1() == null)
			setNullNumT1();
		else
			setNumT1(paFu.getNumT1());

		if (paFu.getNumPc1() == null)
			setNullNumPc1();
		else
			setNumPc1(paFu.getNumPc1());
		
		
		// The second N/T/Pc group is copied exactly like the first, column by column.
		if (paFu.getNumN2() == null)
			setNullNumN2();
		else
			setNumN2(paFu.getNumN2());

		if (paFu.getNumT2() == null)
			setNullNumT2();
		else
			setNumT2(paFu.getNumT2());

		if (paFu.getNumPc2() == null)
			setNullNumPc2();
		else
			setNumPc2(paFu.getNumPc2());		
		
		
		// The third group repeats the pattern again; each column keeps its own flags, so one null
		// entry does not affect its neighbours.
		if (paFu.getNumN3() == null)
			setNullNumN3();
		else
			setNumN3(paFu.getNumN3());

		if (paFu.getNumT3() == null)
			setNullNumT3();
		else
			setNumT3(paFu.getNumT3());

		if (paFu.getNumPc3() == null)
			setNullNumPc3();
		else
			setNumPc3(paFu.getNumPc3());		
		
		if (paFu.getNumS() == null)
			setNullNumS();
		else
			setNumS(paFu.getNumS());
		
		// numTf is the last column filled. After construction every column except the four named
		// above has had either a setter or a setNull method called.
		if (paFu.getNumTf() == null)
			setNullNumTf();
		else
			setNumTf(paFu.getNumTf());	
	}	
	
	/**
	 * Nullable numeric coefficients, held as double
	 */
	private double numF;
	/**
	 * Starts true, so numF reads as null until setNumF runs; the double itself defaults to 0.
	 */
	private boolean numFNull = true;
	/**
	 * Set by both setNumF and setNullNumF and never cleared in this class. It records that the
	 * column was written, whether to a value or to null.
	 */
	private boolean numFModified = false;
	
	private double numN1;
	private boolean numN1Null = true;
	private boolean numN1Modified = false;
	
	private double numT1;
	private boolean numT1Null = true;
	private boolean numT1Modified = false;
	
	private double numPc1;
	private boolean numPc1Null = true;
	private boolean numPc1Modified = false;
	
	private double numN2;
	private boolean numN2Null = true;
	private boolean numN2Modified = false;
	
	private double numT2;
	private boolean numT2Null = true;
	private boolean numT2Modified = false;
	
	private double numPc2;
	private boolean numPc2Null = true;
	private boolean numPc2Modified = false;
	
	private double numN3;
	private boolean numN3Null = true;
	private boolean numN3Modified = false;
	
	private double numT3;
	private boolean numT3Null = true;
	private boolean numT3Modified = false;
	
	private double numPc3;
	private boolean numPc3Null = true;
	private boolean numPc3Modified = false;
	
	private double numS;
	private boolean numSNull = true;
	private boolean numSModified = false;
	
	private double numTf;
	private boolean numTfNull = true;
	private boolean numTfModified = false;
    /**
    * ID_PAFU_COSTES_CONS_COSTES:  
    * Field is mandatory (NOT NULL)
    */
    private long idPafuConstCostes ;

    /**
     * No constructor path sets this id, so it stays true on records built from a request.
     */
    private boolean idPafuConstCostesNull = true;

    private boolean idPafuConstCostesModified = false;
    /**
    * COD_USUARIO_ACT: CODIGO DEL USUARIO QUE EFECTUO LA ACTUALIZACION 
    * Field can be null (NULL)
    */
    private String codUsuarioAct ;

    /**
     * Stays true after construction. Only setCodUsuarioAct clears it.
     */
    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;
    /**
    * FEC_HOR_ACT: FECHA Y HORA DE LA ACTUALIZACION 
    * Field can be null (NULL)
    */
    private java.sql.Date fecHorAct ;

    /**
     * Cleared by setFecHorAct or setFecHorActExtended, and set again by setNullFecHorAct.
     */
    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;
    /**
    * OPTIMIST_LOCK:  
    * Field can be null (NULL)
    */
    private long optimistLock ;

    /**
     * Never changed by the constructor, so it reads as null until setOptimistLock runs.
     */
    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;
    /**
    * ID_PAFU_COSTES:  
    * Field is mandatory (NOT NULL)
    */
    private long idPafuCostes ;

    /**
     * Always false after construction, because the constructor calls setIdPafuCostes
     * unconditionally.
     */
    private boolean idPafuCostesNull = true;

    private boolean idPafuCostesModified = false;
    /**
    * NUM_ORDEN: ORDEN
    */
    private long numOrden ;

    /**
     * True after construction only when the request node had no order.
     */
    private boolean numOrdenNull = true;

    private boolean numOrdenModified = false;
    /**
    * NUM_POT_DESDE: POTENCIA DESDE 
    * Field can be null (NULL)
    */
    private String numPotDesde ;

    /**
     * Always false after construction, since the constructor calls setNumPotDesde even when the
     * value is null.
     */
    private boolean numPotDesdeNull = true;

    private boolean numPotDesdeModified = false;
    /**
    * NUM_POT_HASTA: POTENCIA HASTA
    */
    private String numPotHasta ;

    private boolean numPotHastaNull = true;

    private boolean numPotHastaModified = false;
    /**
    * NUM_CARGA_PREFER: CARGA PREFERENTE 
    * Field can be null (NULL)
    */
    private String numCargaPrefer ;

    private boolean numCargaPreferNull = true;

    private boolean numCargaPreferModified = false;
    /**
    * NUM_MOLINOS: MOLINOS MAX 
    * Field can be null (NULL)
    */
    private String numMolinos ;

    private boolean numMolinosNull = true;

    private boolean numMolinosModified = false;
    /**
    * NUM_A1: A1 
    * Field can be null (NULL)
    */
    private double numA1 ;

    /**
     * Tracks whether the A1 coefficient was absent in the request; the double alone cannot show
     * this.
     */
    private boolean numA1Null = true;

    private boolean numA1Modified = false;
    /**
    * NUM_A2: A2 
    * Field can be null (NULL)
    */
    private double numA2 ;

    private boolean numA2Null = true;

    private boolean numA2Modified = false;
    /**
    * NUM_A3: A3 
    * Field can be null (NULL)
    */
    private double numA3 ;

    private boolean numA3Null = true;

    private boolean numA3Modified = false;

    /**
    * Getter for field numF
    */
    public double getNumF()
    {
        return numF;
    }
    /**
    * Setter for field numF
    */
    public void setNumF(double _numF)
    {
        numF = _numF;
        numFModified = true;     
        numFNull = false;     
    }

    public void setNullNumF()
    {
        // Writing 0 keeps getNumF defined for a null column. Callers must consult isNullNumF to
        // tell that 0 from a stored 0.
        numF = 0;
        numFModified = true;    
        numFNull = true;    
    }

    public boolean isNullNumF()
    {
        return numFNull;
    }
		
		

    /**
    * Getter for field numN1
    */
    public double getNumN1()
    {
        return numN1;
    }
    /**
    * Setter for field numN1
    */
    public void setNumN1(double _numN1)
    {
        // Any double is accepted, including negative values and NaN; no range is checked here.
        numN1 = _numN1;
        numN1Modified = true;     
        numN1Null = false;     
    }

    public void setNullNumN1()
    {
        numN1 = 0;
        numN1Modified = true;    
        numN1Null = true;    
    }

    public boolean isNullNumN1()
    {
        return numN1Null;
    }
		
		

    /**
    * Getter for field numT1
    */
    public double getNumT1()
    {
        return numT1;
    }
    /**
    * Setter for field numT1
    */
    public void setNumT1(double _numT1)
    {
        numT1 = _numT1;
        numT1Modified = true;     
        numT1Null = false;     
    }

    public void setNullNumT1()
    {
        // Same reset as the other numeric setNull methods: value 0, with the null and modified
        // flags both true.
        numT1 = 0;
        numT1Modified = true;    
        numT1Null = true;    
    }

    public boolean isNullNumT1()
    {
        return numT1Null;
    }
		
		

    /**
    * Getter for field numPc1
    */
    public double getNumPc1()
    {
        return numPc1;
    }
    /**
    * Setter for field numPc1
    */
    public void setNumPc1(double _numPc1)
    {
        numPc1 = _numPc1;
        numPc1Modified = true;     
        numPc1Null = false;     
    }

    public void setNullNumPc1()
    {
        numPc1 = 0;
        numPc1Modified = true;    
        numPc1Null = true;    
    }

    public boolean isNullNumPc1()
    {
        return numPc1Null;
    }
		
		

    /**
    * Getter for field numN2
    */
    public double getNumN2()
    {
        return numN2;
    }
    /**
    * Setter for field numN2
    */
    public void setNumN2(double _numN2)
    {
        // Overwrites any earlier value and clears a previous setNullNumN2.
        numN2 = _numN2;
        numN2Modified = true;     
        numN2Null = false;     
    }

    public void setNullNumN2()
    {
        numN2 = 0;
        numN2Modified = true;    
        numN2Null = true;    
    }

    public boolean isNullNumN2()
    {
        return numN2Null;
    }
		
		

    /**
    * Getter for field numT2
    */
    public double getNumT2()
    {
        return numT2;
    }
    /**
    * Setter for field numT2
    */
    public void setNumT2(double _numT2)
    {
        numT2 = _numT2;
        numT2Modified = true;     
        numT2Null = false;     
    }

    public void setNullNumT2()
    {
        // After this, getNumT2 returns 0 until setNumT2 is called again.
        numT2 = 0;
        numT2Modified = true;    
        numT2Null = true;    
    }

    public boolean isNullNumT2()
    {
        return numT2Null;
    }
		
		

    /**
    * Getter for field numPc2
    */
    public double getNumPc2()
    {
        return numPc2;
    }
    /**
    * Setter for field numPc2
    */
    public void setNumPc2(double _numPc2)
    {
        numPc2 = _numPc2;
        numPc2Modified = true;     
        numPc2Null = false;     
    }

    public void setNullNumPc2()
    {
        numPc2 = 0;
        numPc2Modified = true;    
        numPc2Null = true;    
    }

    public boolean isNullNumPc2()
    {
        return numPc2Null;
    }
		
		

    /**
    * Getter for field numN3
    */
    public double getNumN3()
    {
        return numN3;
    }
    /**
    * Setter for field numN3
    */
    public void setNumN3(double _numN3)
    {
        numN3 = _numN3;
        numN3Modified = true;     
        numN3Null = false;     
    }

    public void setNullNumN3()
    {
        numN3 = 0;
        numN3Modified = true;    
        numN3Null = true;    
    }

    public boolean isNullNumN3()
    {
        return numN3Null;
    }
		
		

    /**
    * Getter for field numT3
    */
    public double getNumT3()
    {
        return numT3;
    }
    /**
    * Setter for field numT3
    */
    public void setNumT3(double _numT3)
    {
        // Stores the value as given and clears the null flag.
        numT3 = _numT3;
        numT3Modified = true;     
        numT3Null = false;     
    }

    public void setNullNumT3()
    {
        numT3 = 0;
        numT3Modified = true;    
        numT3Null = true;    
    }

    public boolean isNullNumT3()
    {
        return numT3Null;
    }
		
		

    /**
    * Getter for field numPc3
    */
    public double getNumPc3()
    {
        return numPc3;
    }
    /**
    * Setter for field numPc3
    */
    public void setNumPc3(double _numPc3)
    {
        numPc3 = _numPc3;
        numPc3Modified = true;     
        numPc3Null = false;     
    }

    public void setNullNumPc3()
    {
        numPc3 = 0;
        numPc3Modified = true;    
        numPc3Null = true;    
    }

    public boolean isNullNumPc3()
    {
        return numPc3Null;
    }
		
		

    /**
    * Getter for field numS
    */
    public double getNumS()
    {
        return numS;
    }
    /**
    * Setter for field numS
    */
    public void setNumS(double _numS)
    {
        numS = _numS;
        numSModified = true;     
        numSNull = false;     
    }

    public void setNullNumS()
    {
        // Resets the value to 0 and marks the column as both null and modified.
        numS = 0;
        numSModified = true;    
        numSNull = true;    
    }

    public boolean isNullNumS()
    {
        return numSNull;
    }
		
		

    /**
    * Getter for field numTf
    */
    public double getNumTf()
    {
        return numTf;
    }
    /**
    * Setter for field numTf
    */
    public void setNumTf(double _numTf)
    {
        numTf = _numTf;
        numTfModified = true;     
        numTfNull = false;     
    }

    public void setNullNumTf()
    {
        numTf = 0;
        numTfModified = true;    
        numTfNull = true;    
    }

    public boolean isNullNumTf()
    {
        return numTfNull;
    }
    /**
    * Getter for field idPafuConstCostes: 
    */
    public long getIdPafuConstCostes()
    {
        return idPafuConstCostes;
    }
    /**
    * Setter for field idPafuConstCostes: 
    */
    public void setIdPafuConstCostes(long _idPafuConstCostes)
    {
        // Assigning the id directly makes the record carry its own key, and clears the null flag
        // set at start.
        idPafuConstCostes = _idPafuConstCostes;
        idPafuConstCostesModified = true;     
        idPafuConstCostesNull = false;     
    }

    public void setNullIdPafuConstCostes()
    {
        idPafuConstCostes = 0;
        idPafuConstCostesModified = true;    
        idPafuConstCostesNull = true;    
    }

    public boolean isNullIdPafuConstCostes()
    {
        return idPafuConstCostesNull;
    }				
				

    /**
    * Getter for field codUsuarioAct: CODIGO DEL USUARIO QUE EFECTUO LA ACTUALIZACION 
    */
    public String getCodUsuarioAct()
    {
		// Returns an empty string both when the field is null and when it holds the literal text
		// "null", so this getter never returns null. The flag is independent of the text: after
		// setCodUsuarioAct("null") this returns "" while isNullCodUsuarioAct returns false.
		if (codUsuarioAct == null) return ""; else if (codUsuarioAct.compareTo("null")==0) return ""; else return codUsuarioAct;
    }
    /**
    * Setter for field codUsuarioAct: CODIGO DEL USUARIO QUE EFECTUO LA ACTUALIZACION 
    */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;     
        codUsuarioActNull = false;     
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;    
        codUsuarioActNull = true;    
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }
				
				

    /**
    * Getter for field fecHorAct: FECHA Y HORA DE LA ACTUALIZACION 
    */
    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }
    /**
    * Setter for field fecHorAct: FECHA Y HORA DE LA ACTUALIZACION 
    */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        // Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, not
        // the argument itself. Use setFecHorActExtended to keep the date exactly as passed.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;     
        fecHorActNull = false;     
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        // Skips the SQLLanguageHelper step and keeps the given object. The helper calls the
        // same-named setter on the persisted row when it stamps the current time.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;     
        fecHorActNull = false;     
    }

    public void setNullFecHorAct()
    {
        // Object columns reset to null rather than 0, so getFecHorAct returns null here.
        fecHorAct = null;
        fecHorActModified = true;    
        fecHorActNull = true;    
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }
				
				

    /**
    * Getter for field optimistLock: 
    */
    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
    * Setter for field optimistLock: 
    */
    public void setOptimistLock(long _optimistLock)
    {
        // The lock value is stored as given; this class does not compare or increment it.
        optimistLock = _optimistLock;
        optimistLockModified = true;     
        optimistLockNull = false;     
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;    
        optimistLockNull = true;    
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }				
				

    /**
    * Getter for field idPafuCostes: 
    */
    public long getIdPafuCostes()
    {
        return idPafuCostes;
    }
    /**
    * Setter for field idPafuCostes: 
    */
    public void setIdPafuCostes(long _idPafuCostes)
    {
        idPafuCostes = _idPafuCostes;
        idPafuCostesModified = true;     
        idPafuCostesNull = false;     
    }

    public void setNullIdPafuCostes()
    {
        // Resets the parent id to 0 with the null flag set. The constructor never takes this path.
        idPafuCostes = 0;
        idPafuCostesModified = true;    
        idPafuCostesNull = true;    
    }

    public boolean isNullIdPafuCostes()
    {
        return idPafuCostesNull;
    }				
				

    /**
    * Getter for field numOrden: ORDEN
    */
    public long getNumOrden()
    {
        return numOrden;
    }
    /**
    * Setter for field numOrden: ORDEN
    */
    public void setNumOrden(long _numOrden)
    {
        numOrden = _numOrden;
        numOrdenModified = true;     
        numOrdenNull = false;     
    }

    public void setNullNumOrden()
    {
        // getNumOrden returns 0 after this, the same value as a stored order of 0.
        numOrden = 0;
        numOrdenModified = true;    
        numOrdenNull = true;    
    }

    public boolean isNullNumOrden()
    {
        return numOrdenNull;
    }
				
				

    /**
    * Getter for field numPotDesde: POTENCIA DESDE 
    */
    public String getNumPotDesde()
    {
        return numPotDesde;
    }
    /**
    * Setter for field numPotDesde: POTENCIA DESDE 
    */
    public void setNumPotDesde(String _numPotDesde)
    {
        numPotDesde = _numPotDesde;
        numPotDesdeModified = true;     
        numPotDesdeNull = false;     
    }

    public void setNullNumPotDesde()
    {
        // String columns reset to null, so getNumPotDesde then returns null with the flag true.
        numPotDesde = null;
        numPotDesdeModified = true;    
        numPotDesdeNull = true;    
    }

    public boolean isNullNumPotDesde()
    {
        return numPotDesdeNull;
    }
				
				

    /**
    * Getter for field numPotHasta: POTENCIA HASTA
    */
    public String getNumPotHasta()
    {
        return numPotHasta;
    }
    /**
    * Setter for field numPotHasta: POTENCIA HASTA
    */
    public void setNumPotHasta(String _numPotHasta)
    {
        numPotHasta = _numPotHasta;
        numPotHastaModified = true;     
        numPotHastaNull = false;     
    }

    public void setNullNumPotHasta()
    {
        // Unlike getCodUsuarioAct, the getter for this column returns the raw field, so a null
        // field comes back as null.
        numPotHasta = null;
        numPotHastaModified = true;    
        numPotHastaNull = true;    
    }

    public boolean isNullNumPotHasta()
    {
        return numPotHastaNull;
    }
				
				

    /**
    * Getter for field numCargaPrefer: CARGA PREFERENTE 
    */
    public String getNumCargaPrefer()
    {
        return numCargaPrefer;
    }
    /**
    * Setter for field numCargaPrefer: CARGA PREFERENTE 
    */
    public void setNumCargaPrefer(String _numCargaPrefer)
    {
        numCargaPrefer = _numCargaPrefer;
        numCargaPreferModified = true;     
        numCargaPreferNull = false;     
    }

    public void setNullNumCargaPrefer()
    {
        // Clears the stored text and marks the column as null and modified.
        numCargaPrefer = null;
        numCargaPreferModified = true;    
        numCargaPreferNull = true;    
    }

    public boolean isNullNumCargaPrefer()
    {
        return numCargaPreferNull;
    }
				
				

    /**
    * Getter for field numMolinos: MOLINOS MAX 
    */
    public String getNumMolinos()
    {
        return numMolinos;
    }
    /**
    * Setter for field numMolinos: MOLINOS MAX 
    */
    public void setNumMolinos(String _numMolinos)
    {
        numMolinos = _numMolinos;
        numMolinosModified = true;     
        numMolinosNull = false;     
    }

    public void setNullNumMolinos()
    {
        // Same null reset as the other String columns.
        numMolinos = null;
        numMolinosModified = true;    
        numMolinosNull = true;    
    }

    public boolean isNullNumMolinos()
    {
        return numMolinosNull;
    }
    /**
    * Getter for field numA1: A1 
    */
    public double getNumA1()
    {
        return numA1;
    }
    /**
    * Setter for field numA1: A1 
    */
    public void setNumA1(double _numA1)
    {
        numA1 = _numA1;
        numA1Modified = true;     
        numA1Null = false;     
    }

    public void setNullNumA1()
    {
        // A null A1 is held as 0; isNullNumA1 is the only way to tell it from a real 0.
        numA1 = 0;
        numA1Modified = true;    
        numA1Null = true;    
    }

    public boolean isNullNumA1()
    {
        return numA1Null;
    }
    /**
    * Getter for field numA2: A2 
    */
    public double getNumA2()
    {
        return numA2;
    }
    /**
    * Setter for field numA2: A2 
    */
    public void setNumA2(double _numA2)
    {
        numA2 = _numA2;
        numA2Modified = true;     
        numA2Null = false;     
    }

    public void setNullNumA2()
    {
        // Resets A2 to 0 and sets both of its flags.
        numA2 = 0;
        numA2Modified = true;    
        numA2Null = true;    
    }

    public boolean isNullNumA2()
    {
        return numA2Null;
    }
    /**
    * Getter for field numA3: A3 
    */
    public double getNumA3()
    {
        return numA3;
    }
    /**
    * Setter for field numA3: A3 
    */
    public void setNumA3(double _numA3)
    {
        numA3 = _numA3;
        numA3Modified = true;     
        numA3Null = false;     
    }

    public void setNullNumA3()
    {
        // Like the other coefficients, A3 becomes 0 with its null flag set. Callers reading
        // getNumA3 should check isNullNumA3 first.
        numA3 = 0;
        numA3Modified = true;    
        numA3Null = true;    
    }

    public boolean isNullNumA3()
    {
        return numA3Null;
    }

}
