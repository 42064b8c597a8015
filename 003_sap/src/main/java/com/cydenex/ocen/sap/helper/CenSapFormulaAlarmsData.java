package com.cydenex.ocen.sap.helper;

import java.sql.Timestamp;
import java.util.Hashtable;

/**
 * Formula data for alarms. Each field has a flag telling whether its setter was called. Flags
 * start true and only the setters and the three-argument constructor clear them.
 */
public class CenSapFormulaAlarmsData
{
  /** Código de la fórmula */
  private long      _lFormulaCode = 0;
  /**
   * The null flag records whether the setter ran, not whether the value is null. Calling
   * setDesFormula(null) still clears its flag.
   */
  private boolean   _bFormulaCodeNull = true;
  
  /** Descripción de la fórmula */
  private String    _sDesFormula = null;
  private boolean   _bDesFormulaNull = true;
  
  /** Tipo de fórmula*/
  private String    _sTypeFormula = null;
  private boolean   _bTypeFormulaNull = true;
  
  /** Upper bound of alarm */
  private long    _lUpperDes = 0;
  private boolean   _bUpperDesNull = true;
  
  /** Lower bound of alarm */
  private long    _lLowerDes = 0;
  private boolean   _bLowerDesNull = true;
  
  /** Fecha inicial */
  private Timestamp _ltsBeginDate = null;
  private boolean   _bBeginDateNull = true;
  
  /** Fecha final */
  private Timestamp _ltsEndDate = null;
  private boolean   _bEndDateNull = true;
  
  /** Listado de los valores de las medidas que contiene la fórmula, por fecha */
  private Hashtable _hsForValues = null;
  private boolean _bForValuesNull = true;

  /** Id de la zona horaria de la fórmula*/
  private long 	lIdZonaHoraria = -1; 
  
  
  public CenSapFormulaAlarmsData()
  {
    _lFormulaCode   = 0; _bFormulaCodeNull  = true;
    _sDesFormula    = new String(); _bDesFormulaNull   = true;
    _hsForValues    = new Hashtable(100); _bForValuesNull    = true;
  }
  public CenSapFormulaAlarmsData( long lData, String sData, Hashtable hsData )
  {
    _lFormulaCode   = lData;  _bFormulaCodeNull  = false;
    _sDesFormula    = sData; _bDesFormulaNull   = false;
    _hsForValues    = hsData; _bForValuesNull   = false;
  }
  

  /*************************/
  /**  SETTERS & GETTERS  **/
  /*************************/
  public void      setFormulaCode(long lData) {_lFormulaCode = lData;  _bFormulaCodeNull = false; }
  public void       setDesFormula(String sData) {_sDesFormula = sData; _bDesFormulaNull = false;  }
  public void       setTypeFormula(String sData) {_sTypeFormula = sData; _bTypeFormulaNull = false;  }
  public void       setUpperDes(long lData) {_lUpperDes = lData; _bUpperDesNull = false;  }
  public void       setLowerDes(long lData) {_lLowerDes = lData; _bLowerDesNull = false;  }
  public void       setForValues(Hashtable hsData) {_hsForValues = hsData; _bForValuesNull = false;  }
  public void       setBeginDate(Timestamp ltsData) {_ltsBeginDate = ltsData; _bBeginDateNull = false;  }
  public void       setEndDate(Timestamp ltsData)   {_ltsEndDate = ltsData; _bEndDateNull = false;  }
  /**
   * Has no null flag. -1 is the value until this setter is called.
   */
  public void		setIdZonaHoraria(long lData) { lIdZonaHoraria = lData; }

  public long     getFormulaCode() {return _lFormulaCode;  }
  public String    getDesFormula() {return _sDesFormula;   }
  public String    getTypeFormula() {return _sTypeFormula;   }
  public long     getUpperDes() {return _lUpperDes;   }
  public long     getLowerDes() {return _lLowerDes;   }
  public Hashtable getForValues() {return _hsForValues;   }
  public Timestamp  getBeginDate() {return _ltsBeginDate;   }
  public Timestamp  getEndDate() {return _ltsEndDate;   }
  public long     getIdZonaHoraria() {return lIdZonaHoraria; }
  
  
  /**
   * Reports whether the value was ever set. A default 0 is not the same as an unset code.
   */
  public boolean  isNullFormulaCode(){ return _bFormulaCodeNull;  }
  public boolean  isNullDesFormula() { return _bDesFormulaNull;   }
  public boolean  isNullTypeFormula() { return _bTypeFormulaNull;   }
  public boolean  isNullUpperDes() { return _bUpperDesNull;   }
  public boolean  isNullLowerDes() { return _bLowerDesNull;   }
  public boolean  isNullForValues() { return _bForValuesNull;   }
  public boolean  isNullBeginDate() { return _bBeginDateNull;   }
  public boolean  isNullEndDate() { return _bEndDateNull;   }  
  
  /**
   * Looks up the value stored under that exact Timestamp, nanoseconds included. Returns null when
   * no value is stored for that date.
   */
  public Double   getForValueTime(Timestamp ldDate) { return (Double) _hsForValues.get(ldDate);   }
  
}
