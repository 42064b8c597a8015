/*
 * Defines a request with five fields: installation code, company flag, company code,
 * consult-or-modify flag and technology code. Each getter reads its value back by position in the
 * definitions array. The getters cast the stored object to the declared type, and the four `long`
 * and `boolean` ones also unbox it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiFechaConsulModiRequest extends Request, IValidable
{
   long getCodInstalacion() throws InvalidRequest;

   boolean getIndEmpresa() throws InvalidRequest;

   long getCodEmpresa() throws InvalidRequest;

   boolean getIndConsulModi() throws InvalidRequest;

   String getCodTecnologia() throws InvalidRequest;


   static class __CenOpePaDiFechaConsulModi__ extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;
      protected __CenOpePaDiFechaConsulModi__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_Long("cod_instalacion", "Codigo de la Instalacion", true),
            new ExchangeVariable_Boolean("ind_empresa", "Indica si el nodo cod_instalacion es empresa", true),
            new ExchangeVariable_Long("cod_empresa", "Indica la empresa a la que pertenece el cod_instalacion", true),
            new ExchangeVariable_Boolean("ind_consul_modi", "Indica si se quiere editar o modificar el parte diario. Tomaremos 1 para la consulta y 0 para la modificacion", true),
            new ExchangeVariable_String("cod_tecnologia", "Indica la tecnolog\u00eda de la Instalacion", true)
         };
         // Each getter reads `simpleDefinitions[offset + n]`, where `n` is the position in this
         // array. Inserting or reordering entries shifts every getter onto a different field.
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiFechaConsulModi__()
      {
         // The root is named `CenOpePaDiFechaConsulModi`, and both flags are false.
         this("CenOpePaDiFechaConsulModi", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }
   
   
      /**
       * This getter and the next three read with the flag `true`, then cast and unbox. If
       * `readFieldValue` returned null, the unboxing would throw `NullPointerException` rather
       * than `InvalidRequest`.
       */
      public long getCodInstalacion() throws InvalidRequest
      {
         return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();
      }

      public boolean getIndEmpresa() throws InvalidRequest
      {
         return ((Boolean)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], true)).booleanValue();
      }

      public long getCodEmpresa() throws InvalidRequest
      {
         return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], true)).longValue();
      }

      public boolean getIndConsulModi() throws InvalidRequest
      {
         return ((Boolean)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], true)).booleanValue();
      }

      /**
       * Reads with the flag `false`, unlike the four getters above, and is not unboxed, so a null
       * value reaches the caller.
       */
      public String getCodTecnologia() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], false);
      }

   }

}
