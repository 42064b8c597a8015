package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.ResourceBundle;

/** 
 * Datos de la relación entre una OT y un descargo. 
 * <br>
 */

public class CenOpeDeinRelOtDescData
{
  // columns
  private long idDeinDescargo;
  /**
   * Each column carries a Null and a Modified flag. Setters mark the column modified and not null;
   * setNull methods reset the value and mark it modified and null.
   */
  private boolean  idDeinDescargoNull = false;
  private boolean  idDeinDescargoModified = false;

  private long idOt;
  private boolean  idOtNull = false;
  private boolean  idOtModified = false;

  private String action;
  private boolean  actionNull = false;
  private boolean  actionModified = false;

  private String codUsuarioAct;
  private boolean  codUsuarioActNull = false;
  private boolean  codUsuarioActModified = false;

  private Date fecHorAct;
  private boolean  fecHorActNull = false;
  private boolean  fecHorActModified = false;

  private long optimistLock;
  private boolean  optimistLockNull = false;
  private boolean  optimistLockModified = false;

  /** 
   * Constructor por defecto de la clase.
   */
  public CenOpeDeinRelOtDescData()
  {
  }

  /** 
   * Constructor a partir de datos de CenOpeDeinModReq.
   * 
   * @param _otReg Objeto que contiene los datos de las ots asociadas.
   * @exception InvalidRequest - Request is not Valid.
   */ 
  public CenOpeDeinRelOtDescData( ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtAsocLista.OtReg _otReg ) throws InvalidRequest
  {
	  // The request's CodOt goes into Action and NumOt into IdOt. OptimistLock is not set, so it
	  // stays 0 with its Modified flag false.
	  this.setIdDeinDescargo(_otReg.getIdDeinDescargo());
	  this.setAction(_otReg.getCodOt());
	  this.setIdOt(_otReg.getNumOt());
  }
  
  /** 
   * Constructor a partir de datos de CenOpeDeinModReq.
   * 
   * @param _otReg Objeto que contiene los datos de la ot.
   * @exception InvalidRequest - Request is not Valid.
   */ 
  public CenOpeDeinRelOtDescData( ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtDelAsocLista.OtReg _otReg ) throws InvalidRequest
  {
	  // The OT row from the delete list also carries its optimistic lock value, unlike the
	  // association-list constructor above.
	  this.setIdDeinDescargo(_otReg.getIdDeinDescargo());
	  this.setAction(_otReg.getCodOt());
	  this.setIdOt(_otReg.getNumOt());
      this.setOptimistLock(_otReg.getOptimistLock());	  
  }

  /** 
   * Constructor a partir de datos de CenOpeDeinIns.
   * 
   * @param _otReg Objeto que contiene los datos de las ots asociadas susceptibles de agregar.
   * @exception InvalidRequest - Request is not Valid.
   */ 
  public CenOpeDeinRelOtDescData( ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg.OtRelDescList.OtRelDescReg _otReg ) throws InvalidRequest
  {
	  // IdDeinDescargo is left at 0 here, so validateInsert returns false until setIdDeinDescargo
	  // is called with the descargo's id.
	  this.setAction(_otReg.getAction());
	  this.setIdOt(_otReg.getIdOt());
  }

  
  /** 
   * Get the IdDeinDescargo column (Object)
   *
   * @return the java.lang.long value
   */
  public long getIdDeinDescargo()
  {
    return this.idDeinDescargo;
  }

  /** 
   * Set the IdDeinDescargo column (Object)
   *
   * @param  _idDeinDescargo the java.lang.long to set
   */
  public void setIdDeinDescargo( long _idDeinDescargo )
  {

    this.idDeinDescargo = _idDeinDescargo;
    this.idDeinDescargoModified = true;
    this.idDeinDescargoNull = false;
  }

  /** 
   * Set the column IdDeinDescargo to null
   */
  public void setNullIdDeinDescargo()
  {
    this.idDeinDescargo = 0;
    this.idDeinDescargoModified = true;
    this.idDeinDescargoNull = true;
  }

  /** 
   * Get the IdOt column (Object)
   *
   * @return the java.lang.long value
   */
  public long getIdOt()
  {
    return this.idOt;
  }

  /** 
   * Set the IdOt column (Object)
   *
   * @param  _idOt the java.lang.long to set
   */
  public void setIdOt( long _idOt )
  {

    this.idOt = _idOt;
    this.idOtModified = true;
    this.idOtNull = false;
  }

  /** 
   * Set the column IdOt to null
   */
  public void setNullIdOt()
  {
    this.idOt = 0;
    this.idOtModified = true;
    this.idOtNull = true;
  }

  /** 
   * Get the Action column (String)
   *
   * @return the java.lang.String value
   */
  public String getAction()
  {
    // A null value and the literal text "null" both read back as "".
    if ( this.action == null )
    {
      return "";
    }
    else
    {
      if ( this.action.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
        return this.action ;
      }
    }
  }

  /** 
   * Set the Action column (String)
   *
   * @param  _action the java.lang.String to set
   */
  public void setAction( String _action )
  {

    this.action = _action;
    this.actionModified = true;
    this.actionNull = false;
  }

  /** 
   * Set the column Action to null
   */
  public void setNullAction()
  {
    this.action = null;
    this.actionModified = true;
    this.actionNull = true;
  }

  /** 
   * Get the CodUsuarioAct column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodUsuarioAct()
  {
    if ( this.codUsuarioAct == null )
    {
      return "";
    }
    else
    {
      if ( this.codUsuarioAct.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
        return this.codUsuarioAct;
      }
    }
  }

  /** 
   * Set the CodUsuarioAct column (String)
   *
   * @param  _codUsuarioAct the java.lang.String to set
   */
  public void setCodUsuarioAct( String _codUsuarioAct )
  {

    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = false;
  }

  /** 
   * Set the column CodUsuarioAct to null
   */
  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  }

  /** 
   * Get the FecHorAct column (Object)
   *
   * @return the java.sql.Date value
   */
  public Date getFecHorAct()
  {
    return this.fecHorAct;
  }

  /** 
   * Set the FecHorAct column (Object)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorAct( Date _fecHorAct )
  {
    // The time portion is stripped here. Use setFecHorActExtended to keep it.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
    this.fecHorActModified = true;
    this.fecHorActNull = false;
  }

  /** 
   * Set the FecHorAct column (java.sql.Date with time portion)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorActExtended( Date _fecHorAct )
  {
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = false;
  }

  /** 
   * Set the column FecHorAct to null
   */
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  }

  /** 
   * Get the OptimistLock column (Object)
   *
   * @return the java.lang.long value
   */
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /** 
   * Set the OptimistLock column (Object)
   *
   * @param  _optimistLock the java.lang.long to set
   */
  public void setOptimistLock( long _optimistLock )
  {

    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  /** 
   * Set the column OptimistLock to null
   */
  public void setNullOptimistLock()
  {
    // A nulled lock reads as 0, the same as a lock that was never set. Only optimistLockNull tells
    // them apart.
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * Validate the consistency of the object to perform an INSERT statement.
   *
   * @param  errorBundle where error messages are stored.
   * @return     true if object is consistent, false otherwise.
   */
  public boolean validateInsert( ResourceBundle errorBundle) throws BusinessRuleException
  {
	  boolean booRet = false;
	  CenOpeDeinHelper helper = new  CenOpeDeinHelper();
	    
	 // This needs a positive descargo id, a positive IdOt and a non-null Action. The field is
	 // tested, not the getter, so an empty or "null" Action still passes. Failure is reported by
	 // returning false, not by throwing.
	 if (this.idDeinDescargo > 0 && action != null && idOt > 0)
	  {
		  booRet = true;
	  }

	 return booRet;
  }

}
