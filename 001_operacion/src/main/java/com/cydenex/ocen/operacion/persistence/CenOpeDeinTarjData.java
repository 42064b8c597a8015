package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;

/**
 * Class that encapsulates Tarjeta information.<br>
 */

public class CenOpeDeinTarjData
{

  /**
   * Unlike the other data classes, no column has Null or Modified flags. Nothing records whether a
   * column was set, left unset or nulled.
   */
  private long idTarjeta;
  private String codNodoAsociado;
  private String codPosDescargo;
  private String codPosMarcha;
  private String desSituacion;
  private String codActFisico;
  private String desActFisico;
  private String codUsuarioAct;
  private Date fecHorAct;
  private long optimistLock;

  /**
   * Default constructor
   */
  public CenOpeDeinTarjData()
  {
  }

  /**
   * 
   * Constructor from CenOpeDeinTiposDescInsertReq register.
   * @param tarjData
   * @param header
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws BusinessRuleException
   */

  public CenOpeDeinTarjData( ICenOpeDeinTiposDescInsertRequest.NodoDatos.ListaTarjetas.Reg tarjData, CenOpeRqHeaderData header ) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
  {
	  // None of the constructors set IdTarjeta or CodUsuarioAct. IdTarjeta stays 0 until
	  // setIdTarjeta is called.
	  this.setCodNodoAsociado(tarjData.getCodNodoAsociado());
	  this.setCodPosDescargo(tarjData.getCodPosDescargo());
	  this.setCodPosMarcha(tarjData.getCodPosMarcha());
	  this.setDesSituacion(tarjData.getDesSituacion());
	  this.setCodActFisico(tarjData.getCodActFisico());
	  this.setDesActFisico(tarjData.getDesActFisico());
	  // FecHorAct comes from the header's system date with the time of day kept, through the
	  // Extended setter.
	  this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
  }

  /**
   * 
   * Constructor from CenOpeDeinTiposDescModifReq register.
   * @param tarjData
   * @param header
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws BusinessRuleException
   */

  public CenOpeDeinTarjData( ICenOpeDeinTiposDescModifRequest.NodoDatos.AgrTarjetas.RegAgrTarjetas.Tarjeta tarjData, CenOpeRqHeaderData header ) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
  {
	  this.setCodNodoAsociado(tarjData.getCodNodoAsociado());
	  this.setCodPosDescargo(tarjData.getCodPosDescargo());
	  this.setCodPosMarcha(tarjData.getCodPosMarcha());
	  this.setDesSituacion(tarjData.getDesSituacion());
	  this.setCodActFisico(tarjData.getCodActFisico());
	  this.setDesActFisico(tarjData.getDesActFisico());
	  this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
  }


  /**
   *  Constructor from CenOpeDeinInsertTarjPelReq register.
   *
   * @throws InvalidRequest
   */

  public CenOpeDeinTarjData( ICenOpeDeinInsertTarjPelRequest.TarjPelInsertList.TarjPelInsertReg tarjData, CenOpeRqHeaderData header ) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException 
  {
	  this.setCodNodoAsociado(tarjData.getCodNodoAsociado());
	  this.setCodPosDescargo(tarjData.getCodPosDescargo());
	  this.setCodPosMarcha(tarjData.getCodPosMarcha());
	  this.setDesSituacion(tarjData.getDesSituacion());
	  this.setCodActFisico(tarjData.getCodActFisico());
	  this.setDesActFisico(tarjData.getDesActFisico());
	  this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
  }
  
  /**
   *  Constructor from CenOpeDeinModTarjPelReq register.
   *
   * @throws InvalidRequest
   */

  public CenOpeDeinTarjData( ICenOpeDeinModTarjPelRequest.TarjPelModList.TarjPelModReg tarjData, CenOpeRqHeaderData header ) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException 
  {
	  this.setCodNodoAsociado(tarjData.getCodNodoAsociado());
	  this.setCodPosDescargo(tarjData.getCodPosDescargo());
	  this.setCodPosMarcha(tarjData.getCodPosMarcha());
	  this.setDesSituacion(tarjData.getDesSituacion());
	  this.setCodActFisico(tarjData.getCodActFisico());
	  this.setDesActFisico(tarjData.getDesActFisico());
	  // Only the modification constructor copies OptimistLock. Records built by the other
	  // constructors keep 0.
	  this.setOptimistLock(tarjData.getOptimistLock());
	  this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
  }
  
  
  /**
   * Get the IdTarjeta column (Object)
   *
   * @return the java.lang.long value
   */
  public long getIdTarjeta()
  {
    return idTarjeta;
  }

  /**
   * Set the IdTarjeta column (Object)
   *
   * @param  _idTarjeta the java.lang.long to set
   */
  public void setIdTarjeta( long _idTarjeta )
  {
    idTarjeta = _idTarjeta;
  }

  /**
   * Get the CodNodoAsociado column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodNodoAsociado()
  {
    // A null value and the literal text "null" both read back as "". The same rule applies to
    // every String getter in this class.
    if ( codNodoAsociado == null )
    {
      return "";
    }
    else
    {
      if ( codNodoAsociado.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codNodoAsociado;
      }
    }
  }

  /**
   * Set the CodNodoAsociado column (String)
   *
   * @param  _CodNodoAsociado the java.lang.String to set
   */
  public void setCodNodoAsociado( String _CodNodoAsociado )
  {
    codNodoAsociado = _CodNodoAsociado;
  }

  /**
   * Get the CodPosDescargo column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodPosDescargo()
  {
    if ( codPosDescargo == null )
    {
      return "";
    }
    else
    {
      if ( codPosDescargo.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codPosDescargo;
      }
    }
  }

  /**
   * Set the CodPosDescargo column (String)
   *
   * @param  _CodPosDescargo the java.lang.String to set
   */
  public void setCodPosDescargo( String _CodPosDescargo )
  {
    codPosDescargo = _CodPosDescargo;
  }

  /**
   * Get the CodPosMarcha column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodPosMarcha()
  {
    if ( codPosMarcha == null )
    {
      return "";
    }
    else
    {
      if ( codPosMarcha.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codPosMarcha;
      }
    }
  }

  /**
   * Set the CodPosMarcha column (String)
   *
   * @param  _CodPosMarcha the java.lang.String to set
   */
  public void setCodPosMarcha( String _CodPosMarcha )
  {
    codPosMarcha = _CodPosMarcha;
  }

  /**
   * Get the DesSituacion column (String)
   *
   * @return the java.lang.String value
   */
  public String getDesSituacion()
  {
    if ( desSituacion == null )
    {
      return "";
    }
    else
    {
      if ( desSituacion.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return desSituacion;
      }
    }
  }

  /**
   * Set the DesSituacion column (String)
   *
   * @param  _DesSituacion the java.lang.String to set
   */
  public void setDesSituacion( String _DesSituacion )
  {
    desSituacion = _DesSituacion;
  }

  /**
   * Get the CodActFisico column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodActFisico()
  {
    if ( codActFisico == null )
    {
      return "";
    }
    else
    {
      if ( codActFisico.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codActFisico;
      }
    }
  }

  /**
   * Set the CodActFisico column (String)
   *
   * @param  _CodActFisico the java.lang.String to set
   */
  public void setCodActFisico( String _CodActFisico )
  {
    codActFisico = _CodActFisico;
  }

  /**
   * Get the DesActFisico column (String)
   *
   * @return the java.lang.String value
   */
  public String getDesActFisico()
  {
    if ( desActFisico == null )
    {
      return "";
    }
    else
    {
      if ( desActFisico.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return desActFisico;
      }
    }
  }

  /**
   * Set the DesActFisico column (String)
   *
   * @param  _DesActFisico the java.lang.String to set
   */
  public void setDesActFisico( String _DesActFisico )
  {
    desActFisico = _DesActFisico;
  }

  /**
   * Get the CodUsuarioAct column (String)
   *
   * @return the java.lang.String value
   */
  public String getCodUsuarioAct()
  {
    if ( codUsuarioAct == null )
    {
      return "";
    }
    else
    {
      if ( codUsuarioAct.compareTo( "null" ) == 0 )
      {
        return "";
      }
      else
      {
    	  return codUsuarioAct;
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
    codUsuarioAct = _codUsuarioAct;
  }

  /**
   * Set the column CodUsuarioAct to null
   */
  public void setNullCodUsuarioAct()
  {
    // After this call getCodUsuarioAct returns "", the same as when the column was never set.
    codUsuarioAct = null;
  }

  /**
   * Get the FecHorAct column (Object)
   *
   * @return the java.sql.Date value
   */
  public Date getFecHorAct()
  {
    return fecHorAct;
  }

  /**
   * Set the FecHorAct column (Object)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorAct( Date _fecHorAct )
  {
    // The time portion is stripped here. The constructors use setFecHorActExtended, which keeps
    // it.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
  }

  /**
   * Set the FecHorAct column (java.sql.Date with time portion)
   *
   * @param  _fecHorAct the java.sql.Date to set
   */
  public void setFecHorActExtended( Date _fecHorAct )
  {
    fecHorAct = _fecHorAct;
  }

  /**
   * Set the column FecHorAct to null
   */
  public void setNullFecHorAct()
  {
    fecHorAct = null;
  }

  /**
   * Get the OptimistLock column (Object)
   *
   * @return the java.lang.long value
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }

  /**
   * Set the OptimistLock column (Object)
   *
   * @param  _optimistLock the java.lang.long to set
   */
  public void setOptimistLock( long _optimistLock )
  {
    optimistLock = _optimistLock;
  }

  /**
   * Set the column OptimistLock to null
   */
  public void setNullOptimistLock()
  {
    // This is indistinguishable from a lock that was never set, since the class keeps no null
    // flag.
    optimistLock = 0;
  }

}
