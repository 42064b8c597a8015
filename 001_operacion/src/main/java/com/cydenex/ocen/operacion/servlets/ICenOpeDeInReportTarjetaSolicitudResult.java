/*
 * Declares a narrower result contract that holds only a single request record. Its root structure
 * registers one RegistroSolicitud prototype through appendComplexDefinitions. It then writes the
 * one instance at base plus offset 0 with writeOnlyInstance and calls updateComplexStructure on
 * that same definition. The nested RegistroSolicitud is a separate type from the one nested in
 * ICenOpeDeInReportTarjetaResult, even though it declares the same twelve fields in the same
 * order. A change to one of them therefore does not reach the other.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeInReportTarjetaSolicitudResult extends Result, IValidable{

	public void setRegistroSolicitud(RegistroSolicitud registro_solicitud) throws InvalidResult;
	/**
	 * Root structure with both flags false. The arranger is installed only by the public
	 * constructor, after the child definition has been registered.
	 */
	static class __CenOpeDeInReportTarjetaSolicitud__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		
		protected __CenOpeDeInReportTarjetaSolicitud__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// There is only one child, so offset 0 is the only valid position. This local array
			// shadows the inherited complexDefinitions field that setRegistroSolicitud reads.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
				new RegistroSolicitud()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeDeInReportTarjetaSolicitud__() {
			this("CenOpeDeInReportTarjetaSolicitud", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		public void setRegistroSolicitud(RegistroSolicitud registro_solicitud) throws InvalidResult {
			// Base plus 0 must name the same child both in readFinalStructureForWrite and in
			// complexDefinitions. writeOnlyInstance stores a single instance rather than appending
			// to a list.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(registro_solicitud);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	/**
	 * Built with both flags false in its public constructor, matching the single-instance write
	 * the root uses for it.
	 */
	static class RegistroSolicitud extends ExchangeStructure {
		private int nInitialField;
		
		protected RegistroSolicitud(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// A field's position in this array is its setter offset. For example, cod_descargo is
			// 0, num_tarjeta is 4, motivo is 7 and hora is 11.
			ExchangeVariable[] fields = new ExchangeVariable[] {
				  new ExchangeVariable_String("cod_descargo", "")		,  new ExchangeVariable_String("unidad", "")		,  new ExchangeVariable_String("aparato", "")		,  new ExchangeVariable_String("cod_func_altern", "")		,  new ExchangeVariable_String("num_tarjeta", "")		,  new ExchangeVariable_String("pos_aislamiento", "")		,  new ExchangeVariable_String("solicitante", "")		,  new ExchangeVariable_String("motivo", "")		,  new ExchangeVariable_String("ejecutor", "")		,  new ExchangeVariable_String("jefe", "")		,  new ExchangeVariable_String("fecha", "")		,  new ExchangeVariable_String("hora", "")		
			};
			nInitialField = appendFields(fields);
		}
		public RegistroSolicitud() {
			this("registro_solicitud", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));

		}
		
		/**
		 * Each setter writes the value and then calls updateField on the same fields entry. Both
		 * lines must use the same offset, or one field is written while another is updated.
		 */
		public void setCodDescargo(String cod_descargo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 0], cod_descargo);
			updateField(fields[nInitialField + 0]);
		}
		public void setUnidad(String unidad) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 1], unidad);
			updateField(fields[nInitialField + 1]);
		}
		public void setAparato(String aparato) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 2], aparato);
			updateField(fields[nInitialField + 2]);
		}
		public void setCodFuncAltern(String cod_func_altern) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 3], cod_func_altern);
			updateField(fields[nInitialField + 3]);
		}
		public void setNumTarjeta(String num_tarjeta) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 4], num_tarjeta);
			updateField(fields[nInitialField + 4]);
		}
		public void setPosAislamiento(String pos_aislamiento) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 5], pos_aislamiento);
			updateField(fields[nInitialField + 5]);
		}
		public void setSolicitante(String solicitante) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 6], solicitante);
			updateField(fields[nInitialField + 6]);
		}
		public void setMotivo(String motivo) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 7], motivo);
			updateField(fields[nInitialField + 7]);
		}
		public void setEjecutor(String ejecutor) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 8], ejecutor);
			updateField(fields[nInitialField + 8]);
		}
		public void setJefe(String jefe) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 9], jefe);
			updateField(fields[nInitialField + 9]);
		}
		public void setFecha(String fecha) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 10], fecha);
			updateField(fields[nInitialField + 10]);
		}
		/**
		 * hora is offset 11, the final entry. Adding a field earlier in the constructor array
		 * would require shifting this offset and every later one.
		 */
		public void setHora(String hora) throws InvalidResult {

			writeFieldValueObj(fields[nInitialField + 11], hora);
			updateField(fields[nInitialField + 11]);
		}


	}

}
