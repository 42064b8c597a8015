package com.cydenex.ocen.util;

import java.util.Vector;

public class RegOutBD
  {// class RegOutBd
  //Indice para saber que elemento debo dar
  int _index=0;
  //Vector de campos
  Vector _registro = new Vector();

  //Constructor sin argumentos
  public RegOutBD()
  {//RegOutBD
  }//RegOutBD

  //----------------------------
  //metodos add para cada uno de los tipos de campos, 
  // el segundo argumento se refiere a si es null o no
  public void addCampo(Integer campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(Long campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(Float campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo


  public void addCampo(Double campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(String campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(Boolean campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(java.sql.Date campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(java.math.BigDecimal campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  public void addCampo(java.sql.Timestamp campo, boolean isnull)
  {//addCampo
    CampoStruct uncampo = new CampoStruct(campo, isnull );
    _registro.add(uncampo);
  }//addCampo

  //----------------------------

  //getInteger
  public Integer getInteger()
    {//getInteger
      if (_index < _registro.size())
        {//Si existe el siguiente campo
        CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
        if (!uncampo.is_null())
          return new Integer(((java.math.BigDecimal)uncampo.get_valor()).toString());
        else
         return null;
        }//Si existe el siguiente campo
        else
         return null;
      }//getInteger

    //getLong
    public Long getLong()
    {//getLong
      if (_index < _registro.size())
        {//Si existe el siguiente campo
        CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
        if (!uncampo.is_null())
          return new Long(((java.math.BigDecimal)uncampo.get_valor()).toString());
        else
         return null;
        }//Si existe el siguiente campo
        else
         return null;
    }//getLong

  //getFloat
  public Float getFloat()
  {//getFloat
    if (_index < _registro.size())
      {//Si existe el siguiente campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
      if (!uncampo.is_null())
        return new Float(((java.math.BigDecimal)uncampo.get_valor()).toString());
      else
       return null;
      }//Si existe el siguiente campo
      else
       return null;
  }//getFloat

  //getDouble
  public Double getDouble()
  {//getDouble
    if (_index < _registro.size())
      {//Si existe el siguiente campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
      if (!uncampo.is_null())
        return new Double(((java.math.BigDecimal)uncampo.get_valor()).toString());
      else
       return null;
      }//Si existe el siguiente campo
      else
       return null;
  }//getDouble
  //getString
  public String getString()
  {//getString
    if (_index < _registro.size())
      {//Si existe el siguiente campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
      if (!uncampo.is_null())
       return (String)uncampo.get_valor();
      else
       return null;
      }//Si existe el siguiente campo
      else
       return null;
  }//getString

  //getDate
  public java.sql.Date getDate()
  {//getDate
    if (_index < _registro.size())
      {//Si existe el siguiente campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
      if (!uncampo.is_null())
       return new java.sql.Date(((java.sql.Timestamp)uncampo.get_valor()).getTime());
      else
       return null;
      }//Si existe el siguiente campo
      else
       return null;
  }//getDate

  public java.sql.Timestamp getDateTime()
  {//getDateTime
    if (_index < _registro.size())
      {//Si existe el siguiente campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index++);
      if (!uncampo.is_null())
         return (java.sql.Timestamp)uncampo.get_valor();
      else
       return null;
      }//Si existe el siguiente campo
      else
       return null;
  }//getDateTime 

  //----------------------------------------------------
  //is_null_after
  public boolean is_null_after()
  {//is_null_after
    if (_index > 0 && _index <= _registro.size())
      {//Si existe el campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index-1);
      return uncampo.is_null();
      }//Si existe el campo
    else
      return true;
  }//is_null_after


  //is_null_before
  public boolean is_null_before()
  {//is_null_before
    if (_index >= 0 && _index < _registro.size())
      {//Si existe el campo
      CampoStruct uncampo = (CampoStruct)_registro.elementAt(_index);
      return uncampo.is_null();
      }//Si existe el campo
    else
      return true;
  }//is_null_before

  //---------------
  public int get_numero()
    {
      return _registro.size();
    }

}//class RegOutBd
