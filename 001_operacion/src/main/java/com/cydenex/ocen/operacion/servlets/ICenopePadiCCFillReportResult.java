package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * This is the report result contract. It has one setter per child or field of the report
 * structure, plus add and remove for Arranques. Every method can throw InvalidResult.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable
{
    // Define methods
    public void setAguaVapor(AguaVapor aguaVapor) throws InvalidResult;
    /**
     * This adds an Arranques entry through addInstance, unlike the set methods.
     */
    public void addArranques(Arranques arranques) throws InvalidResult;
    /**
     * nOrdinal selects which previously added Arranques entry to drop.
     */
    public void removeArranques(int nOrdinal) throws InvalidResult;
    public void setCurvaCarga(CurvaCarga curvaCarga) throws InvalidResult;
    public void setBalanceEnergia(BalanceEnergia balanceEnergia) throws InvalidResult;
    public void setBalanceEnergiaDiesel(BalanceEnergiaDiesel balanceEnergiaDiesel) throws InvalidResult;
    public void setConsumosEspecificos(ConsumosEspecificos consumosEspecificos) throws InvalidResult;
    public void setConsumos(Consumos consumos) throws InvalidResult;
    public void setConsumosGrupo(ConsumosGrupo consumosGrupo) throws InvalidResult;
    public void setDisponibilidadComercial(DisponibilidadComercial disponibilidadComercial) throws InvalidResult;
    public void setDisponibilidadTecnica(DisponibilidadTecnica disponibilidadTecnica) throws InvalidResult;
    public void setMeteorologia(Meteorologia meteorologia) throws InvalidResult;
    public void setPruebaCapacidad(PruebaCapacidad pruebaCapacidad) throws InvalidResult;
    public void setPerformanceTest(PerformanceTest performanceTest) throws InvalidResult;
    public void setRelacionIncidencias(RelacionIncidencias relacionIncidencias) throws InvalidResult;
    public void setHorasOperacion(HorasOperacion horasOperacion) throws InvalidResult;
    public void setEstadoGrupo(EstadoGrupo estadoGrupo) throws InvalidResult;
    public void setEventos(Eventos eventos) throws InvalidResult;
    /**
     * Each string setter writes to the field at the matching position in the structure's simple
     * definition list. Every field there is declared with an empty default.
     */
    public void setCentral(String central) throws InvalidResult;
    public void setFecha(String fecha) throws InvalidResult;
    public void setUrlLogo(String urlLogo) throws InvalidResult;
    public void setFecHorImpr(String fecHorImpr) throws InvalidResult;
    public void setPerfilGn(String perfilGn) throws InvalidResult;
    public void setFestivo(String festivo) throws InvalidResult;
    public void setIsArrubal(String isArrubal) throws InvalidResult;

    // Embedded types implementation
    public static class __CenopePadiCCFillReport__ extends ExchangeStructure3
    {
        // Create data for structure definition
        private int nInitialSimpleDefinition;
        /**
         * This is set once in the constructor and read by every complex setter. Nothing else in
         * this class assigns it.
         */
        private int nInitialComplexDefinition;

        /**
         * This constructor only builds the field layout. It installs no arranger, so the
         * StructureArrangerNudeImpl2 comes only from the no-argument constructor.
         */
        protected __CenopePadiCCFillReport__(String strName,
                                             boolean fRepeatable,
                                             boolean fMandatory)
          {
              super(strName, fRepeatable, fMandatory);

              // The position of each name in this array is the offset its setter uses: setCentral
              // uses +0 and setFecha +1, through to setIsArrubal at +6. Inserting or reordering an
              // entry moves every later setter onto a different field without any error.
              ExchangeVariable[] aSimples =
              {
                  new ExchangeVariable_String("central", ""),
                  new ExchangeVariable_String("fecha", ""),
                  new ExchangeVariable_String("url_logo", ""),
                  new ExchangeVariable_String("fec_hor_impr", ""),
                  new ExchangeVariable_String("perfil_gn", ""),
                  new ExchangeVariable_String("festivo", ""),
                  new ExchangeVariable_String("is_arrubal", "")
              };
              // The setters treat the returned value as the index of the first appended entry in
              // simpleDefinitions. With a return of 0, setFecha writes simpleDefinitions[1]. With
              // a return of 3, it writes simpleDefinitions[4].
              nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              // The complex children follow the same positional rule: AguaVapor is +0 and
              // Arranques +1, on to Eventos at +16. These seventeen slots match the seventeen
              // complex setters below. The trailing comma after the last entry is legal Java and
              // adds no element.
              ExchangeStructure[] aComplexes =
              {
                  new AguaVapor(),
                  new Arranques(),
                  new CurvaCarga(),
                  new BalanceEnergia(),
                  new BalanceEnergiaDiesel(),
                  new ConsumosEspecificos(),
                  new Consumos(),
                  new ConsumosGrupo(),
                  new DisponibilidadComercial(),
                  new DisponibilidadTecnica(),
                  new Meteorologia(),
                  new PruebaCapacidad(),
                  new PerformanceTest(),
                  new RelacionIncidencias(),
                  new HorasOperacion(),
                  new EstadoGrupo(),
                  new Eventos(),
              };
              // This offset is kept apart from the simple one because it indexes
              // complexDefinitions, not simpleDefinitions.
              nInitialComplexDefinition = appendComplexDefinitions( aComplexes );
          }

        public __CenopePadiCCFillReport__()
          {
              // The root element is named "CenopePadiCCFillReport" and is neither repeatable nor
              // mandatory.
              this("CenopePadiCCFillReport", false, false);
              // This runs after this(...) has appended every definition, so the arranger is
              // created over the complete layout.
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

        public void setAguaVapor(AguaVapor aguaVapor) throws InvalidResult
          {
              // Each complex setter writes the instance into its slot and then calls
              // updateComplexStructure on the same slot. Both calls must use the same offset, or
              // the update lands on a different child.
              readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(aguaVapor);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
          }

        /**
         * Arranques is the only child handled with addInstance and removeInstance. Every other
         * child goes through writeOnlyInstance.
         */
        public void addArranques(Arranques arranques) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).addInstance(arranques);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        /**
         * This removes the Arranques entry selected by nOrdinal from slot +1. The accepted range
         * of nOrdinal is whatever removeInstance enforces.
         */
        public void removeArranques(int nOrdinal) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).removeInstance(nOrdinal);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        public void setCurvaCarga(CurvaCarga curvaCarga) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(curvaCarga);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
          }

        public void setBalanceEnergia(BalanceEnergia balanceEnergia) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(balanceEnergia);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
          }

        public void setBalanceEnergiaDiesel(BalanceEnergiaDiesel balanceEnergiaDiesel) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(balanceEnergiaDiesel);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
          }

        public void setConsumosEspecificos(ConsumosEspecificos consumosEspecificos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+5).writeOnlyInstance(consumosEspecificos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+5]);
          }

        public void setConsumos(Consumos consumos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+6).writeOnlyInstance(consumos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+6]);
          }

        public void setConsumosGrupo(ConsumosGrupo consumosGrupo) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+7).writeOnlyInstance(consumosGrupo);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+7]);
          }

        public void setDisponibilidadComercial(DisponibilidadComercial disponibilidadComercial) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+8).writeOnlyInstance(disponibilidadComercial);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+8]);
          }

        public void setDisponibilidadTecnica(DisponibilidadTecnica disponibilidadTecnica) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+9).writeOnlyInstance(disponibilidadTecnica);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+9]);
          }

        public void setMeteorologia(Meteorologia meteorologia) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+10).writeOnlyInstance(meteorologia);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+10]);
          }

        public void setPruebaCapacidad(PruebaCapacidad pruebaCapacidad) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+11).writeOnlyInstance(pruebaCapacidad);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+11]);
          }

        public void setPerformanceTest(PerformanceTest performanceTest) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+12).writeOnlyInstance(performanceTest);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+12]);
          }

        public void setRelacionIncidencias(RelacionIncidencias relacionIncidencias) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+13).writeOnlyInstance(relacionIncidencias);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+13]);
          }

        public void setHorasOperacion(HorasOperacion horasOperacion) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+14).writeOnlyInstance(horasOperacion);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+14]);
          }

        public void setEstadoGrupo(EstadoGrupo estadoGrupo) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+15).writeOnlyInstance(estadoGrupo);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+15]);
          }

        public void setEventos(Eventos eventos) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+16).writeOnlyInstance(eventos);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+16]);
          }

        /**
         * The simple setters follow the same two-step pattern. They write the value into the field
         * definition, then call updateSimpleStructure on the same index.
         */
        public void setCentral(String central) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], central);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }

        public void setFecha(String fecha) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], fecha);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
          }

        public void setUrlLogo(String urlLogo) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], urlLogo);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
          }

        public void setFecHorImpr(String fecHorImpr) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], fecHorImpr);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
          }

        public void setPerfilGn(String perfilGn) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], perfilGn);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
          }

        public void setFestivo(String festivo) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], festivo);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
          }

        public void setIsArrubal(String isArrubal) throws InvalidResult
          {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], isArrubal);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
          }

    }

    /**
     * This is the container for the four measurement blocks, MedidaA to MedidaD, each set through
     * its own setter. These setters are not declared in the report interface, so callers reach
     * them on the AguaVapor instance itself.
     */
    public static class AguaVapor extends ExchangeStructure3
    {
        // Create data for structure definition
        private int nInitialComplexDefinition;

        protected AguaVapor(String strName,
                            boolean fRepeatable,
                            boolean fMandatory)
          {
              super(strName, fRepeatable, fMandatory);

              // This order fixes the offsets used below: MedidaA +0, MedidaB +1, MedidaC +2 and
              // MedidaD +3.
              ExchangeStructure[] aComplexes =
              {
                  new MedidaA(),
                  new MedidaB(),
                  new MedidaC(),
                  new MedidaD(),
              };
              // AguaVapor declares no simple fields, so only the complex offset is kept.
              nInitialComplexDefinition = appendComplexDefinitions( aComplexes );
          }

        public AguaVapor()
          {
              // The element name is "aguaVapor", and it is neither repeatable nor mandatory.
              this("aguaVapor", false, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

        public void setMedidaA(MedidaA medidaA) throws InvalidResult
          {
              // The write and the update both use slot +0. The other three setters use +1, +2 and
              // +3 in the same way.
              readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(medidaA);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
          }

        public void setMedidaB(MedidaB medidaB) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(medidaB);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
          }

        public void setMedidaC(MedidaC medidaC) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(medidaC);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
          }

        public void setMedidaD(MedidaD medidaD) throws InvalidResult
          {
              readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(medidaD);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
          }

        /**
         * MedidaA, MedidaB, MedidaC and MedidaD declare the same five string fields with the same
         * setter offsets. They differ only in the element name passed by the no-argument
         * constructor. Keeping them alike means repeating any layout change in all four.
         */
        public static class MedidaA extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            protected MedidaA(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  // The offsets are titulo +0, unidad +1, dia +2, mes +3 and anio +4. Keep this
                  // order in step with the setters below.
                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  // As in the report root, the returned value is the base index that the setters
                  // add their offsets to.
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            public MedidaA()
              {
                  // The element name is "medidaA". The sibling classes pass "medidaB", "medidaC"
                  // and "medidaD".
                  this("medidaA", false, false);
                  // The arranger is installed only here, after the five fields have been appended
                  // by the protected constructor.
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        public static class MedidaB extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            protected MedidaB(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  // This is the same layout and offsets as MedidaA: titulo +0 through anio +4.
                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            public MedidaB()
              {
                  this("medidaB", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        public static class MedidaC extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            protected MedidaC(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  // This is the same layout and offsets as MedidaA: titulo +0 through anio +4.
                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            public MedidaC()
              {
                  this("medidaC", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

        public static class MedidaD extends ExchangeStructure3
        {
            // Create data for structure definition
            private int nInitialSimpleDefinition;

            protected MedidaD(String strName,
                              boolean fRepeatable,
                              boolean fMandatory)
              {
                  super(strName, fRepeatable, fMandatory);

                  // This is the same layout and offsets as MedidaA: titulo +0 through anio +4.
                  ExchangeVariable[] aSimples =
                  {
                      new ExchangeVariable_String("titulo", ""),
                      new ExchangeVariable_String("unidad", ""),
                      new ExchangeVariable_String("dia", ""),
                      new ExchangeVariable_String("mes", ""),
                      new ExchangeVariable_String("anio", "")
                  };
                  nInitialSimpleDefinition = appendSimpleDefinitions( aSimples );
              }

            public MedidaD()
              {
                  this("medidaD", false, false);
                  writeArranger(new StructureArrangerNudeImpl2(this));
              }

            public void setTitulo(String titulo) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], titulo);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
              }

            public void setUnidad(String unidad) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], unidad);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
              }

            public void setDia(String dia) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], dia);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
              }

            public void setMes(String mes) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mes);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
              }

            public void setAnio(String anio) throws InvalidResult
              {
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], anio);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
              }

        }

    }

}
