package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Result contract for CenOpeInsertAssettiEsim. The caller fills in result and div.
 */
public interface ICenOpeInsertAssettiEsimResult
   extends Result, IValidable
{
   void setResult(Integer result)
      throws InvalidResult
   ;

   void setDiv(Date div)
      throws InvalidResult
   ;

/**
 * <p>Estructura para gestionar campo secuencial de primer nivel <code>CenOpeInsertAssettiEsim</code>.</p>
 */
class __CenOpeInsertAssettiEsim__
   extends ExchangeStructure
{
   /** Indice del campo hijo primer elemento */
   private int nInitialSimpleDefinition;
   

   /**
    * Estructura para el campo <code>CenOpeInsertAssettiEsim</code>.
    * @param strName nombre predefinido para la estructura 
    * @param bRepeatable flag de repeticion
    * @param bMandatory flag de obligatorio
    */
   protected __CenOpeInsertAssettiEsim__(
      String strName, 
      boolean bRepeatable, 
      boolean bMandatory)
   {
      super(strName, bMandatory, bRepeatable);

      // result is at offset 0 and div at offset 1, and the setters below rely on this order.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] 
      {
         new ExchangeVariable_Int("result", "", true),
         new ExchangeVariable_Date("div", "")
      };

      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
   }

   /**
    * Estructura para el campo <code>CenOpeInsertAssettiEsim</code>.
    */
    public __CenOpeInsertAssettiEsim__()
   {
      this("CenOpeInsertAssettiEsim", false, false);
      // Uses plain ExchangeStructure with StructureArrangerNudeImpl, unlike the request side,
      // which uses ExchangeStructure3 with StructureArrangerNudeImpl2.
      writeArranger(new StructureArrangerNudeImpl(this));
   }


   /*-----------------------------------------------------------------*
    |                     segundo nivel                               |
    *-----------------------------------------------------------------*/

   /**
    * Escribe campo hijo segundo nivel <code>result</code>
    * @param result RESULT - 
    * @throws InvalidResult excepcion disparada en caso de error de escritura 
    */
    public void setResult(Integer result)
       throws InvalidResult
    {
       // Writes the value first, then calls updateSimpleStructure. Both calls must use the same
       // offset.
       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], result);
       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
   /**
    * Escribe campo hijo segundo nivel <code>div</code>
    * @param div DIV - 
    * @throws InvalidResult excepcion disparada en caso de error de escritura 
    */
    public void setDiv(Date div)
       throws InvalidResult
    {
       // Same write-then-update pair as setResult, at offset 1 for div.
       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], div);
       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }

}
}
