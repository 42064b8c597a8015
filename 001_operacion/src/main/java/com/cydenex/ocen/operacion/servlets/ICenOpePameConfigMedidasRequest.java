/*
 * Reads a request that configures measure codes for an element through one nested Global
 * structure. Global holds id_secuencial_elementos, fifteen cod_med variables, id_elemento_asociado
 * and optimist_lock. The outer structure registers Global as its only complex definition, and
 * getGlobal returns instance 0 of it. Global registers eighteen variables and keeps the offset
 * returned by appendSimpleDefinitions; each getter reads at that offset plus its entry's position.
 * Only id_secuencial_elementos is read with the flag true and unboxed to a primitive long; the
 * other seventeen come back as Long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePameConfigMedidasRequest extends Request, IValidable {
 
Global getGlobal() throws InvalidRequest;

  /**
   * Extends ExchangeStructure and uses StructureArrangerNudeImpl, unlike the ExchangeStructure3
   * classes paired with StructureArrangerNudeImpl2.
   */
  public class __CenOpePameConfigMedidas__ extends ExchangeStructure {
      private int nInitialComplexDefinition;

      protected __CenOpePameConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bMandatory, bRepeatable );
          final ExchangeStructure[] complexDefinitions = {new Global(),
};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);;
        }
        public __CenOpePameConfigMedidas__()
          {
              this("CenOpePameConfigMedidas", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          public Global getGlobal() throws InvalidRequest   {
              // No exists method wraps this getter, unlike getPresup in
              // ICenOpePafuPresupValidRequest, so callers handle InvalidRequest themselves.
              return (Global) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
          }
    }

    /**
     * Implicitly public and static as an interface member; the order of its eighteen variables
     * fixes the offset each getter uses.
     */
    class Global extends ExchangeStructure {
        private int nInitialSimpleDefinition;

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Entry order is the getters' contract: id_secuencial_elementos is 0,
            // id_elemento_asociado is 9 and optimist_lock is 17. If appendSimpleDefinitions
            // returns 0, getOptimistLock reads index 17. An entry inserted before optimist_lock
            // would make getOptimistLock, and every getter after the insertion, read the wrong
            // variable.
            final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_secuencial_elementos","Reference Node. Usually a Group", true),
new ExchangeVariable_Long("cod_med_ene_bruta","Measure code for Energia Lorda"),
new ExchangeVariable_Long("cod_med_ene_serv_aux","Measure code for Consumi Ausiliari"),
new ExchangeVariable_Long("cod_med_ene_perd","Measure code for Energia Perdite"),
new ExchangeVariable_Long("cod_med_ene_neta","Measure code for Energia Netta Contatori"),
new ExchangeVariable_Long("cod_med_cons_bruta","Measure code for Energia Lorda Assorbita Pompaggio"),
new ExchangeVariable_Long("cod_med_cons_perd","Measure code for Energia Perdite Pomp. Gronda"),
new ExchangeVariable_Long("cod_med_cons_neta","Measure code for Energia Netta Assorbita per Pomp. Gronda"),
new ExchangeVariable_Long("cod_med_ene_bomb","Measure code for ENE_BOMB"),
new ExchangeVariable_Long("id_elemento_asociado","Id_sec_elementos for Derivazione"),
new ExchangeVariable_Long("cod_med_ore_funcionamento","Measure code for Ore Funzionamento"),
new ExchangeVariable_Long("cod_med_avviamenti","Measure code for Avviamenti/Blocco Accidentale"),
new ExchangeVariable_Long("cod_med_consumo_vapore","Measure code for Consumo Vapore"),
new ExchangeVariable_Long("cod_med_ener_netta_prod","Measure code for Energia netta Teorica"),
new ExchangeVariable_Long("cod_med_lorda_ore_piene","Measure code for Energia Lorda Ore Piene"),
new ExchangeVariable_Long("cod_med_punta_produzione","Measure code for Punta Produzione"),
new ExchangeVariable_Long("cod_med_ener_netta_prod_pi","Measure code for Energia Netta Assorbita per Pomp. Gronda"),
new ExchangeVariable_Long("optimist_lock","Optimist Lock"),
};
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
        }
        public Global()
          {
              this("Global", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          /**
           * Only id_secuencial_elementos is built with the extra true argument, and only it is
           * read with true.
           */
          public long getIdSecuencialElementos() throws InvalidRequest   {
              // Unboxes with longValue(), so the return type is a primitive long, while every
              // other Global getter returns the Long as read.
              return  ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
          }
          public Long getCodMedEneBruta() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
          public Long getCodMedEneServAux() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
          }
          public Long getCodMedEnePerd() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
          }
          public Long getCodMedEneNeta() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
          }
          public Long getCodMedConsBruta() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
          }
          public Long getCodMedConsPerd() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
          }
          public Long getCodMedConsNeta() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
          }
          public Long getCodMedEneBomb() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
          }
          public Long getIdElementoAsociado() throws InvalidRequest   {
              // id_elemento_asociado sits among the measure codes at position 9, so the cod_med
              // variables after it occupy 10 to 16 rather than 9 to 15.
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
          }
          public Long getCodMedOreFuncionamento() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
          }
          public Long getCodMedAvviamenti() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
          }
          public Long getCodMedConsumoVapore() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
          }
          public Long getCodMedEnerNettaProd() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
          }
          public Long getCodMedLordaOrePiene() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
          }
          public Long getCodMedPuntaProduzione() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
          }
          public Long getCodMedEnerNettaProdPi() throws InvalidRequest   {
              // Position 16 holds cod_med_ener_netta_prod_pi, the last measure code before
              // optimist_lock.
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
          }
          public Long getOptimistLock() throws InvalidRequest   {
              // optimist_lock is the last entry, at offset+17, and it is read with the flag false
              // and returned as a Long. The Presup getters in ICenOpePafuPresupValidRequest read
              // it with true and return a primitive.
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
          }
    }

}
