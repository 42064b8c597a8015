/*
 * Defines a request with a group code and a date-time, plus `exists` methods that report whether
 * each can be read. `getFecha` converts the stored date into server time for the user of this
 * instance's `SESSION`. So `writeSession` must be called on the instance before `getFecha` or
 * `existsFecha`. The evolution result in this package converts the other way, from server to
 * client time.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePaDiGeneralRequest extends Request, IValidable
{
   String getCodGrupo() throws InvalidRequest;

   boolean existsCodGrupo();

   java.util.Date getFecha() throws InvalidRequest;

   boolean existsFecha();


   /**
    * SESSION is held per instance, so writeSession swaps it for this instance only, and
    * getFecha reads it.
    */
   static class __CenOpePaDiGeneral__ extends ExchangeStructure3
   {
      /**
       * Offset of `cod_grupo`; `fecha` follows at offset + 1.
       */
      private int nInitialSimpleDefinition;
      /* package */ Session SESSION = new Session()
      {
         protected Session initialValue ()
         {
            return new Session();
         }
      };
   
      protected __CenOpePaDiGeneral__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_String("cod_grupo", "", true),
            new ExchangeVariable_DateTime("fecha", "", true)
         };
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiGeneral__()
      {
         this("CenOpePaDiGeneral", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      void writeSession(Session mSession)
      {
         SESSION = mSession;
      }
      
      Session readSession()
      {
         return SESSION;
      }
   
   
      public String getCodGrupo() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
      }

      /**
       * Returns false both when the group code is null and when reading it throws
       * `InvalidRequest`. The initial `true` of `rv` is always overwritten or bypassed.
       */
      public boolean existsCodGrupo()
      {
         boolean rv = true;
         try
         {
            rv = getCodGrupo() != null;
         }
         catch (InvalidRequest e)
         {
            return false;
         }
         return rv;
      }
      public java.util.Date getFecha() throws InvalidRequest
      {
                // Reads the raw date with the flag `false`, then converts it using the user id
                // from `SESSION`. If `getUser()` returns null, this throws `NullPointerException`
                // before any conversion.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false),SESSION.getUser().getId());
      }

      /**
       * Depends on `getFecha`, so it also needs `SESSION` set. Only `InvalidRequest` becomes
       * false; runtime exceptions from the session or the conversion propagate to the caller.
       */
      public boolean existsFecha()
      {
         boolean rv = true;
         try
         {
            rv = getFecha() != null;
         }
         catch (InvalidRequest e)
         {
            return false;
         }
         return rv;
      }
   }

}
