/*
 * Describes the request input of a tree selection. The root holds one NodoDatos with ten simple
 * fields: five Longs built with a trailing true argument, then five Long, String and Boolean
 * fields built without it. Both levels extend ExchangeStructure3 and install a
 * StructureArrangerNudeImpl2. Each getter has an exists method that turns the read into a boolean
 * and treats a thrown InvalidRequest as absence. The root also keeps a Session that writeSession
 * replaces and readSession returns.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;
import isf.servlets.Session;

public interface ICenOpeArbolSelectRequest extends isf.servlets.Request, isf.servlets.IValidable {  

     public NodoDatos getNodoDatos() throws InvalidRequest;
     
    /**
     * The root implements this as a check that never throws: an InvalidRequest from the read
     * becomes false.
     */
    public boolean existsNodoDatos();

     public static class __CenOpeArbolSelect__ extends ExchangeStructure3 {
          /**
           * Start index of the NodoDatos child; getNodoDatos and existsNodoDatos both read through
           * it.
           */
          private int nInitialComplexDefinition;

          protected __CenOpeArbolSelect__(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);

               ExchangeStructure[] complexDefinitions = {
                    new NodoDatos()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public __CenOpeArbolSelect__() {
               this("CenOpeArbolSelect", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
          }

		/**
		 * Each instance holds its own Session.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
		    }
		};
    
		/**
		 * Replaces the value for this instance only.
		 */
		void writeSession(Session sessionValue) {
			SESSION = sessionValue;
		}
    
		Session readSession() {
			// Returns whatever writeSession last stored, or the anonymous Session assigned at
			// construction if writeSession was never called; a null passed to writeSession comes
			// back unchanged.
			return SESSION;
		}

          public NodoDatos getNodoDatos() throws InvalidRequest {
               return  (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }

          public boolean existsNodoDatos() {
               try {
                    // Any InvalidRequest from the read is caught and reported as false, so false
                    // covers both an absent node and a failed read.
                    return getNodoDatos() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }
     }

     public static class NodoDatos extends ExchangeStructure3 {

          /**
           * Start of the ten variables; the getters use offsets 0 to 9 in array order, ind_empresa
           * first and vigentes last, so inserting a variable shifts every later getter.
           */
          private int nInitialSimpleDefinition;

          protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);

               // The first five variables take a trailing true and the last five only a name and
               // description. Each getter passes false as the second argument to readFieldValue,
               // except getVigentes.
               ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("ind_empresa", "", true),
                    new ExchangeVariable_Long("cod_empresa", "", true),
                    new ExchangeVariable_Long("cod_inicial", "", true),
                    new ExchangeVariable_Long("cod_final", "", true),
                    new ExchangeVariable_Long("cod_modulo", "", true),
                    new ExchangeVariable_Long("cod_caracteristica", ""),
                    new ExchangeVariable_String("valor_caracteristica", ""),
                    new ExchangeVariable_String("valor_asociado", ""),
                    new ExchangeVariable_Long("id_arbol", ""),
                    new ExchangeVariable_Boolean("vigentes", "")
               };
               
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }


          public NodoDatos() {
               this("NodoDatos", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
          }

          public Long getIndEmpresa() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
          }

          /**
           * Returns true only when the read succeeds and yields a non-null Long; the next eight
           * exists methods have the same shape, but existsVigentes does not.
           */
          public boolean existsIndEmpresa() {
               try {
                    return getIndEmpresa() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getCodEmpresa() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
          }

          public boolean existsCodEmpresa() {
               try {
                    return getCodEmpresa() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getCodInicial() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
          }

          public boolean existsCodInicial() {
               try {
                    return getCodInicial() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getCodFinal() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
          }

          public boolean existsCodFinal() {
               try {
                    return getCodFinal() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getCodModulo() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
          }

          public boolean existsCodModulo() {
               try {
                    return getCodModulo() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getCodCaracteristica() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
          }

          /**
           * cod_caracteristica, at offset 5, is the first variable built without the trailing
           * true; this method lets a caller test it without handling InvalidRequest.
           */
          public boolean existsCodCaracteristica() {
               try {
                    return getCodCaracteristica() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public String getValorCaracteristica() throws InvalidRequest {
               return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
          }

          public boolean existsValorCaracteristica() {
               try {
                    return getValorCaracteristica() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          /**
           * valor_asociado is at offset 7, between valor_caracteristica and id_arbol.
           */
          public String getValorAsociado() throws InvalidRequest {
               return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
          }

          public boolean existsValorAsociado() {
               try {
                    return getValorAsociado() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public Long getIdArbol() throws InvalidRequest {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
          }

          public boolean existsIdArbol() {
               try {
                    return getIdArbol() != null;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }

          public boolean getVigentes() throws InvalidRequest {
               // Unlike every other getter here, it passes true to readFieldValue and unboxes the
               // result to a primitive boolean, so it cannot report a missing value as null.
               return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
          }

          public boolean existsVigentes() {
               try {
                    // Presence means only that getVigentes did not throw InvalidRequest; there is
                    // no null check as in the other exists methods, so a stored vigentes of false
                    // still yields true here.
                    getVigentes();
                    return true;
               }
               catch(InvalidRequest ir) {
                    return false;
               }
          }
     }

}
