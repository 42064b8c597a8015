/*
 * Reads a validation request that carries one nested Presup with id_pafu_presupuesto, validado and
 * optimist_lock. The outer structure registers a Presup as its only complex definition, and
 * getPresup returns instance 0 of it. Each exists method turns its getter's InvalidRequest into
 * false, so callers can test for a value without a try block. Presup's getters read each variable
 * with the flag true and unbox the Long to a primitive long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePafuPresupValidRequest extends Request, IValidable {
 
Presup getPresup() throws InvalidRequest;
boolean existsPresup();

  public class __CenOpePafuPresupValid__ extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      protected __CenOpePafuPresupValid__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bRepeatable, bMandatory );
          final ExchangeStructure[] complexDefinitions = {new Presup(),
};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);;
        }
        public __CenOpePafuPresupValid__()
          {
              this("CenOpePafuPresupValid", false, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

          public Presup getPresup() throws InvalidRequest   {
              // Reads instance 0 of the first complex definition; the cast relies on a Presup
              // being the only definition registered.
              return (Presup) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
          }
          /**
           * Returns false when getPresup throws InvalidRequest or returns null, and true
           * otherwise.
           */
          public boolean existsPresup() {
              try {
                  Presup result = getPresup();
                  return result != null;
              } catch (InvalidRequest invalidRequest) {
                  return false;
              }
          }

    }

    class Presup extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        protected Presup(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_pafu_presupuesto", "", true),
                                                                   new ExchangeVariable_Long("validado", "", true),
                                                                   new ExchangeVariable_Long("optimist_lock", "", true),
                                                                  };
            
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
            
        }
        
        public Presup() {
            // Unlike the Presup classes in the result interfaces, this one is named Presup with a
            // capital P and passes true as bMandatory.
            this("Presup", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
          public long getIdPafuPresupuesto() throws InvalidRequest   {
              // Passes true to readFieldValue and unboxes with longValue(), so the caller always
              // gets a primitive rather than a Long.
              return  ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
          }
          
          /**
           * True only when getIdPafuPresupuesto completes without InvalidRequest; the value it
           * reads is thrown away, and existsValidado and existsOptimistLock work the same way.
           */
          public boolean existsIdPafuPresupuesto() {
              try {
                  getIdPafuPresupuesto();
                  return true;
              } catch (InvalidRequest invalidRequest) {
                  return false;
              }
          }
    
          public long getValidado() throws InvalidRequest   {
              return  ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
          }
          
          public boolean existsValidado() {
              try {
                  getValidado();
                  return true;
              } catch (InvalidRequest invalidRequest) {
                  return false;
              }
          }
    
          public long getOptimistLock() throws InvalidRequest   {
              // optimist_lock is the third entry, so it sits at offset+2 because validado occupies
              // offset+1. The result-side Presup has no validado, so it reads optimist_lock at
              // offset+1.
              return  ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
          }
          
          public boolean existsOptimistLock() {
              try {
                  getOptimistLock();
                  return true;
              } catch (InvalidRequest invalidRequest) {
                  return false;
              }
          }
    }

}
