/*
 * Defines a result with one string field, des_estado, set through setDesEstado.
 * __CenOpePdpCambioEstado__ appends that definition and keeps its base index. setDesEstado writes
 * the string unchanged, with no boxing, then calls updateSimpleStructure on the same entry.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/****************************************************************************/
/* ATRIBUTOS Result<br>								    */
/****************************************************************************/
public interface ICenOpePdpCambioEstadoResult extends Result, IValidable
{
  public void setDesEstado(String myDesEstado) throws InvalidResult;

  class __CenOpePdpCambioEstado__ extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;

    protected __CenOpePdpCambioEstado__(String strIdStructureSimbolic_,
				     boolean bAppearOncePerInstance_,
				     boolean bAtLeastOncePerSession_)
    {
      super(strIdStructureSimbolic_,bAppearOncePerInstance_,bAtLeastOncePerSession_);
      ExchangeVariable[] simples = new ExchangeVariable[1];
      simples[0] = new ExchangeVariable_String("des_estado","");
      nInitialSimpleDefinition = appendSimpleDefinitions(simples);
    }

    public __CenOpePdpCambioEstado__ ()
    {
      this("CenOpePdpCambioEstado",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Starts as an anonymous Session subclass whose initialValue override returns a fresh Session;
     * writeSession and readSession are package-private, so only code in this package can swap or
     * read it.
     */
    Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
    void writeSession (Session in) {SESSION = in;}
    Session readSession() {return SESSION;}


    public void setDesEstado(String val) throws InvalidResult
    {
      // A null val goes straight to writeFieldValueObj; what is stored in that case depends on
      // that method.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],val);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

  }
}
