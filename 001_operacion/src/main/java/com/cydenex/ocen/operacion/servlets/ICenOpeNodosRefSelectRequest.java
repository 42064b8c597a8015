package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface java correspondiente al formato protocolar: CenOpeNodosRefSelect
*/
public interface ICenOpeNodosRefSelectRequest extends Request, IValidable {
    public NodoDatos getNodoDatos()
        throws InvalidRequest;
    /**
     * Request made of a single complex part, NodoDatos, at nInitialComplexDefinition+0; it has no
     * simple fields of its own.
     */
    public static class __CenOpeNodosRefSelect__
        extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        /**
         * CenOpeNodosRefSelect con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeNodosRefSelect__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            // Passes mandatory before repeatable, the reverse of the ExchangeStructure3 classes in
            // this package. Keep each order as it stands when copying constructors between them.
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure complexDefinitions[] = {
                new NodoDatos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }//END CenOpeNodosRefSelect

        /**
         * CenOpeNodosRefSelect opcional y sin repeticion
        */
        public __CenOpeNodosRefSelect__()
        {
            this("CenOpeNodosRefSelect", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl(this));
        }//END CenOpeNodosRefSelect

        /**
         * Obtiene el valor de [nodoDatos]
        */
        public NodoDatos getNodoDatos()
            throws InvalidRequest
        {
            // Returns instance 0 of the NodoDatos structure, which is declared non-repeatable by
            // its default constructor.
            return ((NodoDatos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
        }

    }//END __CenOpeNodosRefSelect__

    /**
     * Offsets from nInitialSimpleDefinition: ind_empresa +0, cod_empresa +1, cod_inicial +2,
     * cod_modulo +3, id_arbol +4.
     */
    public static class NodoDatos
        extends ExchangeStructure
    {
        private int nInitialSimpleDefinition;

        /**
         * NodoDatos con nombre, repeticion y obligatoriedad indicadas
        */
        protected NodoDatos(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // The first four definitions carry the true flag and are read as primitive long.
            // id_arbol has no flag, and its getter returns a Long that may be null.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("ind_empresa", "", true),
                new ExchangeVariable_Long("cod_empresa", "", true),
                new ExchangeVariable_Long("cod_inicial", "", true),
                new ExchangeVariable_Long("cod_modulo", "", true),
                new ExchangeVariable_Long("id_arbol", "")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }//END NodoDatos

        /**
         * NodoDatos opcional y sin repeticion
        */
        public NodoDatos()
        {
            this("NodoDatos", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl(this));
        }//END NodoDatos

        /**
         * Obtiene el valor de [indEmpresa]
        */
        public long getIndEmpresa()
            throws InvalidRequest
        {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
        }//END getIndEmpresa

        /**
         * Obtiene el valor de [codEmpresa]
        */
        public long getCodEmpresa()
            throws InvalidRequest
        {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
        }//END getCodEmpresa

        /**
         * Obtiene el valor de [codInicial]
        */
        public long getCodInicial()
            throws InvalidRequest
        {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
        }//END getCodInicial

        /**
         * Obtiene el valor de [codModulo]
        */
        public long getCodModulo()
            throws InvalidRequest
        {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).longValue();
        }//END getCodModulo

        /**
         * Obtiene el valor de [idArbol]
        */
        public Long getIdArbol()
            throws InvalidRequest
        {
            // Kept as a boxed Long and read with false, so an absent id_arbol can come back as
            // null rather than being unboxed.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
        }

    }//END NodoDatos
}//END ICenOpeNodosRefSelectRequest
